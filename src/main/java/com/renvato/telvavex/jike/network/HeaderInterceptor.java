/*
 * OkHttp interceptor that copies the request's headers, sets the Token header to the stored user
 * token, replacing any existing Token value, and sends the rebuilt request on. When no token is
 * stored, the original request goes through unchanged.
 */
package com.renvato.telvavex.jike.network;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.renvato.telvavex.jike.model.User;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //拿到原始的Request
        Request request = chain.request();
        //添加请求头
        Headers originalHead = request.headers();
        // The token is read on every request, so a new or cleared token applies to the next call
        // without rebuilding the client.
        String token = User.getUserToken();
        if (token != null) {
            LogUtil.error("HeaderFromLocalSPInterceptor", "添加请求头：Token");
            Headers headers = originalHead.newBuilder()
                    .set("Token", token)
                    .build();
            //创建新的request
            Request newRequest = request.newBuilder().headers(headers).build();
            return chain.proceed(newRequest);
        }
        return chain.proceed(request);
    }
}
