/*
 * Declares the two Retrofit requests of the same-month statistics, the league list by page and one
 * league's data by id, both returning raw bodies. Cache declares RxCache providers that wrap each
 * request and take an EvictProvider to control eviction.
 */
package com.renvato.telvavex.jike.home.samemonth;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 同月统计接口，返回原始响应，由 SameMonthStatisticsPresenter 解析。
 */
public interface SameMonthApi {

    @GET("same_month/books/")
    Observable<ResponseBody> getBooks(@Query("pn") int pn);

    @GET("same_month/book/")
    Observable<ResponseBody> getBookById(@Query("id") String id);

    interface Cache {
        Observable<ResponseBody> getBooksCache(Observable<ResponseBody> observable, EvictProvider evictProvider);

        Observable<ResponseBody> getBookByIdCache(Observable<ResponseBody> observable, EvictProvider evictProvider);
    }
}
