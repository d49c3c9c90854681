/*
 * Declares the basketball match HTTP endpoints as a Retrofit interface. Each call returns an
 * RxJava Observable that emits the parsed MatchInfo list or MatchDetail once it is subscribed.
 */
package com.telvavex.basketballmodule;

import com.telvavex.basketballmodule.data.entity.MatchDetail;
import com.telvavex.basketballmodule.data.entity.MatchInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The type value becomes a path segment. For example, getMatchList with type x requests bk/info/x/
 * plus the date query, relative to the Retrofit base URL.
 */
public interface ApiService {

    /**
     * 获取比赛列表：按类型和日期
     */
    @GET("bk/info/{type}/")
    Observable<MatchInfo> getMatchList(@Path("type") String type, @Query("date") String date);

    /**
     * 获取比赛列表：按日期分页
     */
    @GET("bk/info/")
    Observable<MatchInfo> getMatchListByDate(@Query("date") String date, @Query("page") int index);

    /**
     * 获取比赛列表：按日期
     */
    @GET("bk/info/")
    Observable<MatchInfo> getMatchListByDate(@Query("date") String date);

    /**
     * 获取比赛详细信息
     */
    @GET("bk/info/{dataId}/")
    Observable<MatchDetail> getMatchDetail(@Path("dataId") String dataId);


}
