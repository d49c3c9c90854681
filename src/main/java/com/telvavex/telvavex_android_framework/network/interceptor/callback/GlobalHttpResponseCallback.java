/*
 * Declares a hook that takes the interceptor chain and a response and returns the response to pass
 * on.
 */
package com.telvavex.telvavex_android_framework.network.interceptor.callback;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 此类可以把所有网络请求的结果进行自定义全局处理
 */
public interface GlobalHttpResponseCallback {
    Response onHttpResultResponse(Interceptor.Chain chain, Response response);
}
