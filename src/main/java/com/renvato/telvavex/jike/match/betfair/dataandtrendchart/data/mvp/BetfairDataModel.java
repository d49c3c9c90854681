/*
 * Abstracts the data source: getBetfairdata returns an Observable emitting the overview for the
 * given type.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp;

import com.renvato.telvavex.jike.match.entity.result.BfOverview;

import io.reactivex.Observable;

public interface BetfairDataModel {

    Observable<BfOverview> getBetfairdata(int type);


}
