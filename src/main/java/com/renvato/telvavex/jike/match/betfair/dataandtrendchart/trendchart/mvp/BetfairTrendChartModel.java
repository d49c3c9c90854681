/*
 * Declares the data source the presenter uses: an Observable of TrendChartData for one fixture id.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp;

import com.renvato.telvavex.jike.match.entity.result.TrendChartData;

import io.reactivex.Observable;

public interface BetfairTrendChartModel {
    Observable<TrendChartData> getTrendChartdata(int fixture_id);
}
