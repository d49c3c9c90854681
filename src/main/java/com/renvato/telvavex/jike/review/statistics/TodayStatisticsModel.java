/*
 * Model contract with one call that returns an Observable of the same-number overview list.
 */
package com.renvato.telvavex.jike.review.statistics;

import com.renvato.telvavex.jike.framework.mvp.model.BaseModel;

import io.reactivex.Observable;

public interface TodayStatisticsModel extends BaseModel {

    Observable<SameNumOverviewList> getSameNumOverviewList();
}
