/*
 * OkHttp interceptor that passes each outgoing request through an optional
 * GlobalHttpRequestCallback and sends on whatever request the callback returns.
 */
package com.telvavex.telvavex_android_framework.network.interceptor;

import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.network.interceptor.callback.GlobalHttpRequestCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Lets the configured callback change every request before it is sent.
 */
public class GlobalHttpRequestInterceptor implements Interceptor {

    @Nullable
    GlobalHttpRequestCallback requestCallback;

    public GlobalHttpRequestInterceptor(@Nullable GlobalHttpRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With no callback, the request proceeds unchanged. With one, the Request it returns is
        // what gets sent, and the callback also gets the chain to read from.
        if (requestCallback != null) {
            request = requestCallback.onHttpRequestBefore(chain, request);
        }
        return chain.proceed(request);
    }
}
