/*
 * Fetches trend chart data by asking the injected repository manager for the TelvaVexApi Retrofit
 * service and calling its getTrendChart with the fixture id.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.renvato.telvavex.jike.api.TelvaVexApi;
import com.renvato.telvavex.jike.match.entity.result.TrendChartData;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BetfairTrendChartModelImpl implements BetfairTrendChartModel {

    @Inject
    INetResRepositoryManager netResRepositoryManager;

    @Inject
    public BetfairTrendChartModelImpl(INetResRepositoryManager netResRepositoryManager) {
        this.netResRepositoryManager = netResRepositoryManager;
    }

    @Override
    public Observable<TrendChartData> getTrendChartdata(int fixture_id) {
        // No schedulers are applied here; the presenter chooses them when it subscribes.
        return netResRepositoryManager.obtainRetrofitService(TelvaVexApi.class).getTrendChart(fixture_id);
    }
}
