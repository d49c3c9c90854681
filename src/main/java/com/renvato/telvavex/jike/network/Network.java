/*
 * Builds the app's Retrofit service proxies and keeps them in static fields for reuse. Three
 * getters each lazily build their own service with a separate OkHttpClient. The
 * obtainRetrofitService overloads create services through provideRetrofit and two shared clients,
 * and cache them by interface name under a lock. Every Retrofit instance uses the one Gson
 * converter factory and the RxJava2 call adapter factory, so JSON parsing rules are the same for
 * all services. resetTelvaVexApi drops only the main service; nothing in this class clears the
 * other cached objects.
 */
package com.renvato.telvavex.jike.network;

import android.text.TextUtils;

import com.renvato.telvavex.jike.api.TelvaVexApi;
import com.renvato.telvavex.jike.api.LeanCloudApi;
import com.renvato.telvavex.jike.api.ReviewDataApi;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.network.type.DoubleTypeAdapter;
import com.renvato.telvavex.jike.network.type.FloatTypeAdapter;
import com.renvato.telvavex.jike.network.type.IntegerTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求(Retrofit)
 */
public class Network {


    /**
     * Client shared by services from the two-argument obtainRetrofitService; it is built once with
     * the configured timeouts and HeaderInterceptor.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Client shared by services from the addHeader overload; it is built once, on the first call
     * of that overload.
     */
    private static OkHttpClient mOkHttpClientNoHeader;
    private static TelvaVexApi telvaVexApi;
    private static LeanCloudApi leanCloudApi;
    private static ReviewDataApi sReviewDataApi;


    /**
     * Lets service methods return RxJava2 types instead of plain Retrofit Calls.
     */
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    private static Converter.Factory gsonConverterFactory;


    /**
     * Keyed only by service interface name, so the base URL and addHeader flag of the first call
     * for a class decide the instance, and later calls with another URL get the cached one. Both
     * obtainRetrofitService overloads read and write this map.
     */
    private static final Map<String, Object> mRetrofitServiceCache = new HashMap<>();

    /**
     * Timeouts in seconds, read only when a client is built, so changing them affects only clients
     * not yet built.
     */
    public static int TIME_OUT = 10;
    public static int READ_TIME_OUT = 30;
    public static int WRITE_TIME_OUT = 30;

    /**
     * 服务接口
     *
     * @return
     */
    public static TelvaVexApi getTelvaVexApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (telvaVexApi == null) {
            // A new client is built only while telvaVexApi is null, that is on first use or after
            // resetTelvaVexApi.
            builder.addInterceptor(new HeaderInterceptor());
            // This client has the Token header but OkHttp's default timeouts, because TIME_OUT and
            // its siblings are not applied here.
            OkHttpClient client = builder.build();
            telvaVexApi = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(URL.V_URL)
                    .addConverterFactory(getGsonConverterFactory())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(TelvaVexApi.class);
        }
        return telvaVexApi;
    }

    /**
     * 获取公共的GsonConverterFactory
     * 注册数值类型适配器及日期解析
     *
     * @return
     */
    public static Converter.Factory getGsonConverterFactory() {
        if (gsonConverterFactory == null) {
            // Adapters are registered for both boxed and primitive types, so int and Integer
            // fields alike go through the custom numeric parsing.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                    .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                    .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                    .registerTypeAdapter(Integer.TYPE, new IntegerTypeAdapter())
                    .registerTypeAdapter(Float.TYPE, new FloatTypeAdapter())
                    .registerTypeAdapter(Double.TYPE, new DoubleTypeAdapter())
                    .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                            // An empty date string yields null instead of failing the whole
                            // response.
                            String dateStr = json.getAsString();
                            if (TextUtils.isEmpty(dateStr)) return null;
                            try {
                                // A new SimpleDateFormat is made per call because the class is not
                                // thread-safe. A value without the time part, for example, throws
                                // ParseException and ends as null after the stack trace is
                                // printed.
                                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    })
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
            gsonConverterFactory = GsonConverterFactory.create(gson);
        }
        return gsonConverterFactory;
    }

    /**
     * Retrofit动态切换baseUrl
     *
     * @param domainUrl
     * @param service
     * @param <T>
     * @return
     */
    public static <T> T obtainRetrofitService(String domainUrl, Class<T> service) {
        // Holding the map's lock over both lookup and creation means concurrent callers for the
        // same class get one shared instance.
        synchronized (mRetrofitServiceCache) {
            T retrofitService = (T) mRetrofitServiceCache.get(service.getName());
            if (null == retrofitService) {
                retrofitService = provideRetrofit(domainUrl).create(service);
                mRetrofitServiceCache.put(service.getName(), retrofitService);
            }
            return retrofitService;
        }
    }

    /**
     * 缓存的client
     *
     * @return
     */
    private static OkHttpClient provideClient() {
        // Only reached from inside the cache lock in obtainRetrofitService, so this lazy build
        // runs once.
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
            builder.addInterceptor(new HeaderInterceptor());
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * 创建Retrofit对象
     *
     * @param domainUrl
     * @return
     */
    private static Retrofit provideRetrofit(String domainUrl) {
        // A new Retrofit is built on every call; reuse comes from the caller's cache, not from
        // this method.
        return new Retrofit.Builder()
                .baseUrl(domainUrl)
                .client(provideClient())
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(getGsonConverterFactory())
                .build();
    }

    /**
     * 重置服务接口，下次获取时重新创建
     */
    public static void resetTelvaVexApi() {
        // The next getTelvaVexApi call builds a new client and Retrofit instance.
        telvaVexApi = null;
    }

    /**
     * LeanCloudApi
     * @return
     */
    public static LeanCloudApi getLeanCloudApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (leanCloudApi == null) {
            builder.addInterceptor(new HeaderInterceptor());
            OkHttpClient client = builder.build();
            // Fixed public LeanCloud base URL; the HeaderInterceptor means the app Token header is
            // sent there too, with default client timeouts.
            leanCloudApi = new Retrofit.Builder()
                    .client(client)
                    .baseUrl("https://api.leancloud.cn/1.1/")
                    .addConverterFactory(getGsonConverterFactory())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LeanCloudApi.class);
        }
        return leanCloudApi;
    }

    public static ReviewDataApi getReviewDataService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (sReviewDataApi == null) {
            builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
            // Unlike the other getters, this client has the configured timeouts but no
            // HeaderInterceptor, so these requests carry no Token header.
            sReviewDataApi = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(URL.V_URL)
                    .addConverterFactory(getGsonConverterFactory())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ReviewDataApi.class);
        }
        return sReviewDataApi;
    }

    /**
     * 获取带是否需要addHeader的
     * @param domainUrl
     * @param service
     * @param addHeader
     * @param <T>
     * @return
     */
    public static <T> T obtainRetrofitService(String domainUrl, Class<T> service, boolean addHeader) {
        // This overload shares the cache with the two-argument one, so a class first obtained
        // through either overload is returned by both, whatever addHeader says.
        synchronized (mRetrofitServiceCache) {
            T retrofitService = (T) mRetrofitServiceCache.get(service.getName());
            if (null == retrofitService) {
                retrofitService = provideRetrofit(domainUrl,addHeader).create(service);
                mRetrofitServiceCache.put(service.getName(), retrofitService);
            }
            return retrofitService;
        }
    }


    /**
     * 创建Retrofit对象
     * @param domainUrl
     * @param addHeader
     * @return
     */
    private static Retrofit provideRetrofit(String domainUrl,boolean addHeader) {
        return new Retrofit.Builder()
                .baseUrl(domainUrl)
                .client(provideClient(addHeader))
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(getGsonConverterFactory())
                .build();
    }

    /**
     * 单独缓存的OkHttpClient,首次创建时由addHeader决定是否添加Interceptor,注意与provideClient区别
     * @param addHeader
     * @return
     */
    private static OkHttpClient provideClient(boolean addHeader){
        // For example, calling with (url, A.class, false) and then (url, B.class, true) gives B a
        // Retrofit built on the client without the interceptor, so B's requests carry no Token
        // header.
        if (mOkHttpClientNoHeader == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
            if (addHeader){
                builder.addInterceptor(new HeaderInterceptor());
            }
            mOkHttpClientNoHeader = builder.build();
        }
        return mOkHttpClientNoHeader;
    }
}
