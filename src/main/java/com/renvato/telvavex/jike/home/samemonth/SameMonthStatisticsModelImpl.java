/*
 * Carries out both requests by creating a service call and passing it through an RxCache provider
 * before returning it. Each call builds the service and the cache proxy again, so nothing is
 * shared between calls.
 */
package com.renvato.telvavex.jike.home.samemonth;

import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import okhttp3.ResponseBody;

public class SameMonthStatisticsModelImpl implements SameMonthStatisticsModel {
    @Override
    public Observable<ResponseBody> getBooks(int pn) {
        Observable<ResponseBody> observable = Network.obtainRetrofitService(URL.V_URL, SameMonthApi.class).getBooks(pn);
        SameMonthApi.Cache cacheServiceFactory = CacheServiceFactory.createCache(SameMonthApi.Cache.class);
        // EvictProvider(true) makes the cache drop what it has stored, so the network observable
        // runs and its result replaces the cached entry.
        return cacheServiceFactory.getBooksCache(observable, new EvictProvider(true));
    }

    @Override
    public Observable<ResponseBody> getBookById(String id) {
        Observable<ResponseBody> observable = Network.obtainRetrofitService(URL.V_URL, SameMonthApi.class).getBookById(id);
        SameMonthApi.Cache cacheServiceFactory = CacheServiceFactory.createCache(SameMonthApi.Cache.class);
        return cacheServiceFactory.getBookByIdCache(observable, new EvictProvider(true));
    }
}
