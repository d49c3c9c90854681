package com.renvato.telvavex.jike.api;

import com.renvato.telvavex.jike.home.entity.BetfairListResult;
import com.renvato.telvavex.jike.home.worldcup.ScoreboardList;
import com.renvato.telvavex.jike.user.data.UserResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's own API (constant.URL.V_URL). The user is known by the Token header that
 * HeaderInterceptor adds. Each area adds the methods its files call, at the end.
 */
public interface TelvaVexApi {

    /**
     * 当前用户的详细信息; 403 when the token is missing or no longer valid.
     */
    @GET("user/detail/")
    Observable<UserResult> getUserDetail();

    // ---- home area (jike.home) ----
    /**
     * 必发数据专区: the betfair rows of the days around today.
     */
    @GET("betfair/list/")
    Observable<BetfairListResult> getBetfairList();

    /**
     * 积分榜: the group tables of one competition, e.g. "世界杯".
     */
    @GET("scoreboard/list/")
    Observable<ScoreboardList> getScoreboardList(@Query("league") String league);

}
