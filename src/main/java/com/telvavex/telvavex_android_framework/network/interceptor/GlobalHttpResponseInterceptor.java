/*
 * OkHttp interceptor that forwards each request unchanged and, when a callback was supplied,
 * returns whatever response that callback gives back in place of the network one.
 */
package com.telvavex.telvavex_android_framework.network.interceptor;

import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.network.interceptor.callback.GlobalHttpResponseCallback;
import com.facebook.stetho.common.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpResponseInterceptor implements Interceptor {

    @Nullable
    GlobalHttpResponseCallback responseCallback;

    public GlobalHttpResponseInterceptor(@Nullable GlobalHttpResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        // Any exception from the network call or from the callback is logged as a warning and
        // rethrown, so callers still see the failure.
        try {
            Request request = chain.request();
            response = chain.proceed(request);
            if(responseCallback!=null){
                response = responseCallback.onHttpResultResponse(chain, response);
            }
        } catch (Exception e) {
            LogUtil.w("Http Error: " + e);
            throw e;
        }
        return response;
    }
}
