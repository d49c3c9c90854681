/*
 * Serves the phone-verification view; its only operation answers codeToBank by calling
 * transformBank on the view with a fixed bank name.
 */
package com.renvato.telvavex.jike.bank.verifyPhone;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenterImpl;

public class VerifyPhonePresenter extends BasePresenterImpl<VerifyPhoneContract.View>
        implements VerifyPhoneContract.Presenter {


    public VerifyPhonePresenter(VerifyPhoneContract.View view) {
        super(view);
    }

    /**
     * The account argument is not read; the view always receives the same bank name.
     */
    @Override
    public void codeToBank(String bankAccount) {
        view.transformBank("中国建设银行");
    }



}
