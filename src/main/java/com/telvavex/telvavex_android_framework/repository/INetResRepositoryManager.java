/*
 * Contract for getting Retrofit service proxies and cache services, and for clearing cached
 * instances.
 */
package com.telvavex.telvavex_android_framework.repository;

public interface INetResRepositoryManager {
    void clearAllCache();

    <T> T obtainRetrofitService(Class<T> service);
    <T> T obtainCacheService(Class<T> cache);
}
