package com.renvato.telvavex.jike.api;

import com.renvato.telvavex.jike.review.data.HistorySameOdds;
import com.renvato.telvavex.jike.review.data.ReviewDataCache;
import com.renvato.telvavex.jike.review.data.ReviewDataEntity;
import com.renvato.telvavex.jike.review.statistics.SameNumOverviewList;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.concurrent.TimeUnit;

/**
 * The review-data part of the app's API (Network.getReviewDataService; its client sends no Token
 * header). Each area adds the methods its files call, at the end.
 */
public interface ReviewDataApi {

    /**
     * 今日复盘数据
     */
    @GET("review/today")
    Observable<ReviewDataEntity> getReviewDataList();

    /**
     * 历史复盘数据，betTime 为 yyyy-MM-dd
     */
    @GET("review/history")
    Observable<ReviewDataEntity> getHistoryDataList(@Query("bet_time") String betTime);

    /**
     * 今日比赛的竞彩号统计
     */
    @GET("review/samenum")
    Observable<SameNumOverviewList> getSameNumOverviewList();

    /**
     * 与比赛相同初赔的历史比赛，type 为 had 或 hhad
     */
    @GET("review/sameodds")
    Observable<HistorySameOdds.Entity> getHistorySameOdds(@Query("data_id") int dataId, @Query("type") String type);

    /**
     * 复盘数据的缓存：ReviewDataCache 的今日数据和历史同赔，加上历史数据（按日期分开）和竞彩号统计。
     */
    interface Cache extends ReviewDataCache {
        @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
        Observable<ReviewDataEntity> getHistoryDataCache(Observable<ReviewDataEntity> observable, DynamicKeyGroup date, EvictProvider evictProvider);

        @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
        Observable<SameNumOverviewList> getSameNumOverviewListCache(Observable<SameNumOverviewList> observable, EvictProvider evictProvider);
    }
}
