/*
 * Holds app-level network settings collected by its Builder and exposes them to Dagger: base URL,
 * header keys read from SharedPreferences, interceptors, global request and response callbacks,
 * authenticator, and the Retrofit and Gson factories. When no override was set, providers fall
 * back to RxJava2 call adapters, a plain Gson and a Gson converter. The application interceptor
 * list always starts with a URL interceptor over the base URL and a domain map shared with the
 * DomainMap binding. The network list always starts with the SharedPreferences header interceptor
 * and the two global callback interceptors.
 */
package com.telvavex.telvavex_android_framework.di.module;

import android.app.Application;

import com.telvavex.telvavex_android_framework.network.interceptor.GlobalHttpRequestInterceptor;
import com.telvavex.telvavex_android_framework.network.interceptor.GlobalHttpResponseInterceptor;
import com.telvavex.telvavex_android_framework.network.interceptor.HeaderFromLocalSPInterceptor;
import com.telvavex.telvavex_android_framework.network.interceptor.URLInterceptor;
import com.telvavex.telvavex_android_framework.network.interceptor.callback.GlobalHttpRequestCallback;
import com.telvavex.telvavex_android_framework.network.interceptor.callback.GlobalHttpResponseCallback;
import com.google.gson.Gson;

import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class GlobalConfigModule {

    /**
     * Base URL. If unset it is null; the base URL factory rejects null, but the URL interceptor
     * still receives it.
     */
    private HttpUrl mApiUrl;
    private List<String> mSPKeys;

    private List<Interceptor> mInterceptors;
    private List<Interceptor> mNetWorkInterceptors;

    private GlobalHttpRequestCallback mRequestCallback;
    private GlobalHttpResponseCallback mResponseCallback;

    //授权登录验证器
    private Authenticator mAuthenticator;

    private CallAdapter.Factory mCallAdapterFactory;

    private Converter.Factory mConverterFactory;


    private Gson mGson;

    /**
     * Created lazily by createDomainMap and never set by the Builder, so the DomainMap binding and
     * the URL interceptor share one map.
     */
    private Map<String, HttpUrl> mDomainMap;


    public static Builder newBuilder() {
        return new Builder();
    }


    @Provides
    @Singleton
    HeaderFromLocalSPInterceptor createHeaderFromLocalSPInterceptor(Application application, @Named("SharedPreferencesKeyArray") List<String> spKeys) {
        return new HeaderFromLocalSPInterceptor(application, spKeys);
    }


    @Provides
    @Singleton
        //提供BaseUrl
    HttpUrl getApiUrl() {
        return mApiUrl;
    }


    @Provides
    @Singleton
    CallAdapter.Factory createCallAdapterFactory() {
        // A null override, which is the default, selects RxJava2CallAdapterFactory.
        return mCallAdapterFactory == null ? RxJava2CallAdapterFactory.create() : mCallAdapterFactory;
    }


    @Provides
    @Named("DomainMap")
    @Singleton
    Map<String, HttpUrl> createDomainMap() {
        // The first call creates the map and later calls return the same instance, so entries put
        // into the provided map are also seen by the URL interceptor.
        if (mDomainMap == null) {
            mDomainMap = new HashMap<>();
        }
        return mDomainMap;
    }


    @Provides
    @Singleton
    Gson createGson() {
        //默认可以不提供
        return mGson == null ? new Gson() : mGson;
    }


    @Provides
    @Named("Interceptors")
    @Singleton
    List<Interceptor> createInterceptors() {
        // Fresh list starting with the URL rewrite, so the client module always receives a
        // non-null list.
        List<Interceptor> interceptorList = new ArrayList<>();
        // Calls createDomainMap directly rather than by injection; the lazy field still makes this
        // the same map that Dagger provides.
        interceptorList.add(new URLInterceptor(mApiUrl, createDomainMap()));
        // Caller interceptors follow the URL interceptor, which keeps it first in line.
        if (mInterceptors != null) {
            interceptorList.addAll(mInterceptors);
        }
        return interceptorList;
    }


    @Provides
    @Named("NetWorkInterceptors")
    @Singleton
    List<Interceptor> createNetWorkInterceptors(HttpUrl baseUrl, @Named("DomainMap") Map<String, HttpUrl> domainMap, HeaderFromLocalSPInterceptor headerFromLocalSPInterceptor) {

        // OkHttp runs network interceptors in list order on a request: local SP headers, global
        // request and response hooks, then caller-supplied ones. The URL is already rewritten by
        // the application interceptors.
        List<Interceptor> interceptorList = new ArrayList<>();

        interceptorList.add(headerFromLocalSPInterceptor);

        //添加基础拦截器
        interceptorList.add(new GlobalHttpRequestInterceptor(mRequestCallback));
        interceptorList.add(new GlobalHttpResponseInterceptor(mResponseCallback));

        if (mNetWorkInterceptors != null) {
            interceptorList.addAll(mNetWorkInterceptors);
        }
        return interceptorList;
    }


    @Provides
    @Named("SharedPreferencesKeyArray")
    @Singleton
    List<String> getSPKeys() {
        // Returns the Builder's list itself, so it holds every key added by putSPKey in call
        // order, or is empty if none were added.
        return mSPKeys;
    }


    @Provides
    @Singleton
    Converter.Factory createConverterFactory(Gson gson) {
        // The Gson here is the injected binding, that is, the override or a default new Gson(); a
        // converter override ignores it.
        return mConverterFactory == null ? GsonConverterFactory.create(gson) : mConverterFactory;
    }


    @Provides
    @Nullable
    @Singleton
    Authenticator getAuthenticator() {
        // Null unless the Builder set one; the Nullable mark lets ClientModule receive null and
        // skip authentication.
        return mAuthenticator;
    }


    /**
     * Copies references, not contents, from the Builder; mDomainMap is not copied and starts null.
     */
    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.mApiUrl;
        this.mSPKeys = builder.mSPKeys;
        this.mInterceptors = builder.mInterceptors;
        this.mNetWorkInterceptors = builder.mNetWorkInterceptors;
        this.mRequestCallback = builder.mRequestCallback;
        this.mResponseCallback = builder.mResponseCallback;

        this.mAuthenticator = builder.mAuthenticator;
        this.mCallAdapterFactory = builder.mCallAdapterFactory;
        this.mConverterFactory = builder.mConverterFactory;
        this.mGson = builder.mGson;
    }

    public static final class Builder {

        private HttpUrl mApiUrl;
        private List<String> mSPKeys;
        private List<Interceptor> mInterceptors;
        private List<Interceptor> mNetWorkInterceptors;
        private GlobalHttpRequestCallback mRequestCallback;
        private GlobalHttpResponseCallback mResponseCallback;
        private Authenticator mAuthenticator;
        private CallAdapter.Factory mCallAdapterFactory;
        private Converter.Factory mConverterFactory;
        private Gson mGson;

        /**
         * Lists start empty so that the appending setters never hit null.
         */
        private Builder() {
            mSPKeys = new ArrayList<>();
            mInterceptors = new ArrayList<>();
            mNetWorkInterceptors = new ArrayList<>();
        }

        public Builder apiUrl(HttpUrl val) {
            mApiUrl = val;
            return this;
        }

        public Builder authenticator(Authenticator val) {
            mAuthenticator = val;
            return this;
        }

        /**
         * Lists are passed by reference, so calling the appending setters after build() still
         * changes the built module's lists.
         */
        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }

        public Builder callAdapterFactory(CallAdapter.Factory val) {
            mCallAdapterFactory = val;
            return this;
        }

        public Builder converterFactory(Converter.Factory val) {
            mConverterFactory = val;
            return this;
        }

        public Builder gson(Gson val) {
            mGson = val;
            return this;
        }

        /**
         * Appends rather than replaces: two calls with [a] and [b] leave [a, b]. A null list
         * throws NullPointerException.
         */
        public Builder interceptors(List<Interceptor> val) {
            mInterceptors.addAll(val);
            return this;
        }

        public Builder netWorkInterceptors(List<Interceptor> val) {
            mNetWorkInterceptors.addAll(val);
            return this;
        }

        /**
         * Keys keep insertion order, and duplicates are kept.
         */
        public Builder putSPKey(String val) {
            mSPKeys.add(val);
            return this;
        }

        public Builder requestCallback(GlobalHttpRequestCallback val) {

            // Passed to GlobalHttpRequestInterceptor as is, null included.
            mRequestCallback = val;
            return this;
        }

        public Builder responseCallback(GlobalHttpResponseCallback val) {

            mResponseCallback = val;
            return this;
        }

    }


}
