/*
 * Pairs the withdraw screen's view and presenter types; neither adds methods beyond the base MVP
 * interfaces.
 */
package com.renvato.telvavex.jike.bank.withdrawMoney;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseView;

public interface WithdrawContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {
    }
}
