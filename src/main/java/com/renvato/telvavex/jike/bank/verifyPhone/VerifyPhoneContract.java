/*
 * Declares the view and presenter contract for the phone-verification screen: the presenter's
 * codeToBank receives a card account, and its result returns to the view through transformBank,
 * which shows a bank name.
 */
package com.renvato.telvavex.jike.bank.verifyPhone;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseView;

public interface VerifyPhoneContract {

    interface View extends BaseView {

        /**
         * 银行卡号变 银行
         *
         * @param bankAccount
         */
        void transformBank(String bankAccount);

    }

    interface Presenter extends BasePresenter {
        /**
         * 银行卡号变 银行
         *
         * @param bankAccount
         */
        void codeToBank(String bankAccount);
    }
}
