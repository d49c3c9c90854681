/*
 * Holds one row of the withdrawal detail list: a title and its content text, both mutable through
 * the getters and setters.
 */
package com.renvato.telvavex.jike.bank.withdrawComplete;

public class WithDrawDepositDetail {
    private String mTittle;
    private String mContent;

    public WithDrawDepositDetail(String tittle, String content) {
        mTittle = tittle;
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    public String getTittle() {
        return mTittle;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setTittle(String tittle) {
        mTittle = tittle;
    }
}
