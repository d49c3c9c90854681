/*
 * OkHttp interceptor that sends a request to another host when it carries a Domain-Name header
 * naming an alias in domainMap, swapping scheme, host and port while keeping the path and query.
 */
package com.telvavex.telvavex_android_framework.network.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class URLInterceptor implements Interceptor {
    /**
     * Header that callers set on a request to pick an alias from domainMap; it is removed before
     * the request is sent.
     */
    public static final String DOMAIN_NAME = "Domain-Name";
    HttpUrl baseUrl;
    Map<String, HttpUrl> domainMap;

    public URLInterceptor(HttpUrl baseUrl, Map<String, HttpUrl> domainMap) {
        this.baseUrl = baseUrl;
        this.domainMap = domainMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request == null) {
            return chain.proceed(chain.request());
        }
        Request.Builder builder = request.newBuilder();

        //获取头信息里面需要切换的baseUrl别名
        String headerValue = request.header(DOMAIN_NAME);
        HttpUrl requestHttpUrl = TextUtils.isEmpty(headerValue) ? baseUrl : domainMap.get(headerValue);
        // An alias found in domainMap moves the request to that host, without the Domain-Name
        // header. Any other request is forwarded with its URL and headers unchanged.
        if (!TextUtils.isEmpty(headerValue) && requestHttpUrl != null) {
            // For example, an alias mapped to scheme https, host h and port 8443 turns a request
            // for path /v1/a with query b=1 into https on h at port 8443, keeping /v1/a?b=1.
            builder.removeHeader(DOMAIN_NAME).url(request.url().newBuilder().scheme(requestHttpUrl.scheme())
                    .host(requestHttpUrl.host()).port(requestHttpUrl.port()).build());
        }
        return chain.proceed(builder.build());
    }
}
