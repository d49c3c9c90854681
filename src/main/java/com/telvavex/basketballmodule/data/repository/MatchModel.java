/*
 * Declares the three match requests, each returning an RxJava Observable that MatchModelImpl backs
 * with a Retrofit service call.
 */
package com.telvavex.basketballmodule.data.repository;

import com.telvavex.telvavex_android_framework.model.BaseModel;
import com.telvavex.basketballmodule.data.entity.MatchDetail;
import com.telvavex.basketballmodule.data.entity.MatchInfo;

import io.reactivex.Observable;

public interface MatchModel extends BaseModel {
    /**
     * In MatchModelImpl, type selects between the started and not-started lists.
     */
    Observable<MatchInfo> getMatchList(int type, String token);

    Observable<MatchDetail> getMatchDetail(String id);

    Observable<MatchInfo> getMatchListByDate(String date, int line);
}
