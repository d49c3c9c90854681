/*
 * Supplies the framework's global setup. applyOptions fills the config builder with the base API
 * URL, an empty network-interceptor list, an RxJava2 call adapter, the framework's Gson instance,
 * and request and response hooks. The three inject methods leave their lifecycle lists unchanged
 * and only log that they were called.
 */
package com.renvato.telvavex.jike;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.delegate.AppLifeCycles;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;
import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.module.linker.ConfigModule;
import com.telvavex.telvavex_android_framework.network.TelvaVexGson;
import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.renvato.telvavex.jike.constant.URL;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class GlobalConfiguration extends BaseConfigModule implements ConfigModule {

    @Override
    public void applyOptions(App context, GlobalConfigModule.Builder builder) {

        ArrayList<Interceptor> interceptors = new ArrayList<>();

        // HttpUrl.parse returns null when URL.V_URL is not a valid http or https URL.
        builder
                .apiUrl(HttpUrl.parse(URL.V_URL))
                .putSPKey("token")
                .netWorkInterceptors(interceptors)
                .callAdapterFactory(RxJava2CallAdapterFactory.create())
                .gson(TelvaVexGson.getTelvaVexGson())
                .requestCallback((chain, request) -> {
                    // Logs, then returns the same request, so nothing is altered before sending.
                    LogUtil.error("GlobalHttpRequestCallback", "onHttpRequestBefore");
                    return request;
                })
                .responseCallback((chain, response) -> {
                    // Passes the response through untouched after logging.
                    LogUtil.error("GlobalHttpResponseCallback", "onHttpResultResponse");
                    return response;
                })
        ;
    }


    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        LogUtil.error("injectActivityLifecycle");
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifeCycles> lifecycles) {
        LogUtil.error("injectAppLifecycle");
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        LogUtil.error("injectFragmentLifecycle");
    }
}
