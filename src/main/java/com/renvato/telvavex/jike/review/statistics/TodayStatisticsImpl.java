/*
 * Supplies the same-number overview list: a Retrofit call against URL.V_URL is wrapped by an
 * RxCache provider, and the caller gets back the single Observable that provider returns.
 */
package com.renvato.telvavex.jike.review.statistics;

import com.renvato.telvavex.jike.api.ReviewDataApi;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.framework.mvp.model.BaseModelImpl;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

public class TodayStatisticsImpl extends BaseModelImpl implements TodayStatisticsModel {

    @Override
    public Observable<SameNumOverviewList> getSameNumOverviewList() {
        Observable<SameNumOverviewList> sameNumOverviewList = Network.obtainRetrofitService(URL.V_URL, ReviewDataApi.class).getSameNumOverviewList();
        // EvictProvider(true) evicts the cached entry, so each call fetches from the network and
        // then refreshes the cache.
        return CacheServiceFactory.createCache(ReviewDataApi.Cache.class)
                .getSameNumOverviewListCache(sameNumOverviewList, new EvictProvider(true));
    }

    @Override
    public void release() {

    }
}
