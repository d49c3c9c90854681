package com.renvato.telvavex.jike.utils;

import io.rx_cache2.internal.RxCache;

/**
 * 缓存服务：把一个缓存方法接口（如 ReviewDataApi.Cache）变成可用的 RxCache 提供者。
 * The framework's CacheServiceFactory only holds a cache folder, so the callers' createCache lives
 * here.
 */
public class CacheServiceFactory {

    public static <T> T createCache(Class<T> providers) {
        return new RxCache().using(providers);
    }
}
