/*
 * Loads the expert list through a Retrofit service obtained from the repository manager and wraps
 * it in an RxCache provider. Building the network Observable does not issue the request by itself;
 * on subscription the cache layer decides whether to run it or to return stored data.
 */
package com.renvato.telvavex.jike.expert.rank.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.renvato.telvavex.jike.api.TelvaVexApi;
import com.renvato.telvavex.jike.home.entity.Expert;
import com.renvato.telvavex.jike.utils.CacheServiceFactory;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.List;

import javax.inject.Inject;

public class ExpertRankModelImpl implements ExpertRankModel {

    INetResRepositoryManager repositoryManager;

    @Inject
    public ExpertRankModelImpl(INetResRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<List<Expert>> getExpertList(boolean evict) {
        Observable<List<Expert>> listObservable = repositoryManager.obtainRetrofitService(TelvaVexApi.class).getExpertList();
        // EvictProvider(true) discards the cached list so the network call is made; false lets a
        // cached list be returned.
        Observable<List<Expert>> expertListCache = CacheServiceFactory.createCache(TelvaVexApi.Cache.class).getExpertListCache(listObservable, new EvictProvider(evict));
        return expertListCache;
    }
}
