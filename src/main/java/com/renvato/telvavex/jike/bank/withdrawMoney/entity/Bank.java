/*
 * Serializable bank card holding a bank name, a tail number and an id taken from a static counter.
 */
package com.renvato.telvavex.jike.bank.withdrawMoney.entity;

import java.io.Serializable;

/**
 *
 * <p>描述：银行卡实体类
 */
public class Bank implements Serializable {
    /**
     * Counts constructions, so the first Bank gets id 1 and the third gets id 3.
     */
    private static int sCounter = 0;
    /**
     * 每次实例化的ID都不相同，由静态计数器递增得到
     */
    int mId;
    /**
     * 银行名称
     */
    String mBankName;
    /**
     * 尾号
     */
    String mLastNum;

    public Bank(String bankName, String lastNum) {
        sCounter++;
        mId = sCounter;
        mBankName = bankName;
        mLastNum = lastNum;
    }

    public String getBankName() {
        return mBankName;
    }

    public int getId() {
        return mId;
    }

    public String getLastNum() {
        return mLastNum;
    }

    /**
     * The setters change the name and tail number but never the id.
     */
    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public void setLastNum(String lastNum) {
        mLastNum = lastNum;
    }
}
