/*
 * Chooses between today's review list and a dated history list depending on whether betTime is
 * empty. Either API observable is wrapped in its own RxCache provider, with update passed to the
 * EvictProvider.
 */
package com.renvato.telvavex.jike.review.data.repository;

import com.renvato.telvavex.jike.api.ReviewDataApi;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.framework.mvp.model.BaseModelImpl;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.review.data.ReviewDataEntity;
import com.renvato.telvavex.jike.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

public class ReviewDataModelImpl extends BaseModelImpl implements ReviewDataModel {

    public ReviewDataModelImpl() {
    }

    @Override
    public Observable<ReviewDataEntity> getReviewDataEntity(boolean update, String betTime) {
        // betTime must be non-null, because isEmpty is called on it directly. An empty string
        // selects today's list.
        if (betTime.isEmpty()) {
            Observable<ReviewDataEntity> reviewDataList = Network.
                    obtainRetrofitService(URL.V_URL, ReviewDataApi.class).getReviewDataList();
            // Today's list has no dynamic key, so every call with an empty betTime shares one
            // cache entry.
            return CacheServiceFactory.
                    createCache(ReviewDataApi.Cache.class).getReviewDataCache(reviewDataList, new EvictProvider(update));
        } else {
            Observable<ReviewDataEntity> historyData = Network.
                    obtainRetrofitService(URL.V_URL, ReviewDataApi.class).getHistoryDataList(betTime);
            // History data goes through its own cache provider, one entry per date; update set to
            // true again forces a refetch.
            return CacheServiceFactory.
                    createCache(ReviewDataApi.Cache.class).getHistoryDataCache(historyData, new DynamicKeyGroup(betTime, betTime), new EvictProvider(update));
        }
    }

    @Override
    public void release() {

    }
}
