/*
 * Defines the view and presenter roles for the trend chart: the presenter loads data by fixture
 * id, and the view shows the loaded TrendChartData, an empty state or an error state.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;
import com.renvato.telvavex.jike.match.entity.result.TrendChartData;

public interface BetfairTrendChartContract {
    interface View extends BaseView {
        void showContain(TrendChartData trendChartData);
        void showEnptyView();
        void showErrorView();
    }

    interface Presenter extends BasePresenter {
        void getTrendData(int fixture_id);
    }
}
