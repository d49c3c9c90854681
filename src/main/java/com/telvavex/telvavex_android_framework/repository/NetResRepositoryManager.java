/*
 * Singleton that creates Retrofit service proxies on request and keeps one per interface in a map.
 * Retrofit is reached through a Dagger Lazy, so it is only resolved when the first service is
 * created.
 */
package com.telvavex.telvavex_android_framework.repository;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
public class NetResRepositoryManager  implements INetResRepositoryManager {

    @Inject
    Lazy<Retrofit> retrofitLazy;

    /**
     * Keyed by the service interface class and emptied by clearAllCache.
     */
    Map<Class, Object> serviceCache = new HashMap<>();


    @Inject
    public NetResRepositoryManager() {

    }


    @Override
    public void clearAllCache() {
        serviceCache.clear();
    }

    @Override
    public <T> T obtainRetrofitService(Class<T> service) {
        // On a miss the proxy is built with Retrofit.create and stored, so later calls with the
        // same class return the same object until the cache is cleared.
        Object retrofitService = serviceCache.get(service);
        if (retrofitService == null) {
            retrofitService = retrofitLazy.get().create(service);
            serviceCache.put(service, retrofitService);
        }
        return (T) retrofitService;
    }

    @Override
    public <T> T obtainCacheService(Class<T> cache) {
        return null;
    }
}
