/*
 * OkHttp interceptor that copies values from the app's default SharedPreferences into request
 * headers, using each key in the list as both the preference key and the header name.
 */
package com.telvavex.telvavex_android_framework.network.interceptor;

import android.app.Application;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderFromLocalSPInterceptor implements Interceptor {

    private Application mApp;
    private List<String> mKeyList;

    public HeaderFromLocalSPInterceptor(Application app, List<String> keyList){
        this.mApp = app;
        this.mKeyList = keyList;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Headers.Builder headers = request.headers().newBuilder();

        for(int i=0;i< mKeyList.size();i++){
            String key = mKeyList.get(i);
            // Missing or empty values are skipped, which leaves any existing header of that name
            // in place; a non-empty value replaces it through set. For example, keys [token] with
            // token=abc stored give the header token: abc.
            String value = PreferenceManager.getDefaultSharedPreferences(mApp).getString(key, "");
           if(!TextUtils.isEmpty(value)){
               headers.set(key, value);
           }
        }
        request = builder.headers(headers.build()).build();

        return chain.proceed(request);
    }
}
