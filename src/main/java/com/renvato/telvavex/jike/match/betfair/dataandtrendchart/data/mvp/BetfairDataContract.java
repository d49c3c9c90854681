/*
 * Defines the MVP pair for the Betfair data screen: the presenter loads data for an integer type,
 * and the view shows either the grouped result or an error state.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;
import com.renvato.telvavex.jike.match.entity.result.BfOverview;

import java.util.List;

public interface BetfairDataContract {

    interface Presenter extends BasePresenter {

        void getBetfairdata(int type);
    }

    interface View extends BaseView {


        void showContain(List<List<BfOverview.ResultBean.Bean>> result);

        void showErrorView();
    }

}
