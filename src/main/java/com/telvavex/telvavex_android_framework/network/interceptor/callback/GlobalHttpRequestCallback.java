package com.telvavex.telvavex_android_framework.network.interceptor.callback;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 发送请求前对请求进行全局处理
 */
public interface GlobalHttpRequestCallback {

    /**
     * @param chain        okhttp请求链
     * @param origRequest  原始请求
     * @return             修改后的请求
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request origRequest);
}
