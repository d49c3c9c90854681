/*
 * Builds Retrofit services for the basketball module and caches each one under its base URL plus
 * interface name, so repeated calls with the same pair return the same instance. Every service
 * shares one OkHttpClient, made lazily with a 10-second connect timeout and 30-second read and
 * write timeouts. Each service is given an RxJava 2 call adapter and a Gson converter.
 */
package com.telvavex.basketballmodule.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the basketball module, one per base URL and interface, built on first use.
 */
public class NetWork {

    private static final int TIME_OUT = 10;
    private static final int READ_TIME_OUT = 30;

    private static OkHttpClient sClient;
    private static final Map<String, Object> sServiceCache = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T obtainRetrofitService(String url, Class<T> service) {
        // The lock also guards client(), which is called only from here, so the shared client is
        // built once even when several threads ask for services at the same time.
        synchronized (sServiceCache) {
            // The same interface at two base URLs gets two entries and two services.
            String key = url + "#" + service.getName();
            T retrofitService = (T) sServiceCache.get(key);
            if (retrofitService == null) {
                retrofitService = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(client())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(service);
                sServiceCache.put(key, retrofitService);
            }
            return retrofitService;
        }
    }

    private static OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }
}
