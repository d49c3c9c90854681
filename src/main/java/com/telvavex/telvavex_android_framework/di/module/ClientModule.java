/*
 * Builds the shared HTTP stack as Dagger singletons: an OkHttpClient with fixed timeouts, the
 * named interceptor lists and an optional authenticator, then a Retrofit bound to that client plus
 * a base URL, a call adapter factory and a converter factory. These inputs are bound elsewhere in
 * the graph. Retrofit takes the client as a parameter, so the client is built first.
 */
package com.telvavex.telvavex_android_framework.di.module;

import android.support.annotation.Nullable;

import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

@dagger.Module
public class ClientModule {

    /**
     * Values are in seconds. These public static fields are read when the client is built, so
     * changing them later does not affect a client that already exists.
     */
    public static int TIME_OUT = 10;
    public static int WRITE_TIME_OUT = 30;
    public static int READ_TIME_OUT = 30;

    @Provides
    @Singleton
        //传入Retrofit的参数BaseUrl,需要在Global中提供
    Retrofit createRetrofit(HttpUrl url, Retrofit.Builder builder, OkHttpClient client,
                            CallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory) {

        builder.baseUrl(url).client(client);
        builder.addCallAdapterFactory(callAdapterFactory).addConverterFactory(converterFactory);
        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit.Builder createRetrofitBuilder() {
        return new Retrofit.Builder();
    }


    /**
     * All three inputs may arrive as null; each null one leaves that part of OkHttp's defaults in
     * place.
     */
    @Provides
    @Singleton
    OkHttpClient createOkHttpClient(@Named("Interceptors") @Nullable List<Interceptor> interceptors,
                                    @Named("NetWorkInterceptors") @Nullable List<Interceptor> netWorkInterceptors, @Nullable Authenticator authenticator) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);

        // Null lists are skipped. Interceptors are added in list order, and OkHttp keeps that
        // order when it runs them.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        if (netWorkInterceptors != null) {
            for (Interceptor interceptor :
                    netWorkInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }
        }
        if (authenticator != null) {
            //系统返回401后触发的认证
            builder.authenticator(authenticator);
        }
        return builder.build();
    }

    @Provides
    @Singleton
    OkHttpClient.Builder createOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }


}
