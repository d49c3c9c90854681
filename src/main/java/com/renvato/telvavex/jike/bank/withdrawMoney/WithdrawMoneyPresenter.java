/*
 * Presenter for the withdraw screen that adds no behaviour of its own; it only hands the view to
 * the base implementation.
 */
package com.renvato.telvavex.jike.bank.withdrawMoney;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenterImpl;

public class WithdrawMoneyPresenter extends BasePresenterImpl<WithdrawContract.View> implements WithdrawContract.Presenter {
    public WithdrawMoneyPresenter(WithdrawContract.View view) {
        super(view);
    }
}
