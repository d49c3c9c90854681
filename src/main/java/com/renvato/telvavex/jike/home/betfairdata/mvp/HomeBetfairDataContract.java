/*
 * Defines the two sides of the betfair data screen. The presenter exposes one load call, and the
 * view receives either the loaded list or an error signal.
 */
package com.renvato.telvavex.jike.home.betfairdata.mvp;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;
import com.renvato.telvavex.jike.home.entity.BetfairListResult;

/**
 * 必发数据专区Contract类
 *
 */

public interface HomeBetfairDataContract {
    interface Presenter extends BasePresenter{
        //获取数据
        void getBetfairdata();
    }
    /**
     * The error callback carries no details, so the view cannot tell one failure from another.
     */
    interface View extends BaseView{
        //获取数据失败
        void getBetFairDataError();
        //获取数据成功
        void getBetfairDataSuccess(BetfairListResult result);
    }
}
