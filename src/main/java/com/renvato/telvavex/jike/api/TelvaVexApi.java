package com.renvato.telvavex.jike.api;

import com.renvato.telvavex.jike.user.data.UserResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The app's own API (constant.URL.V_URL). The user is known by the Token header that
 * HeaderInterceptor adds. Each area adds the methods its files call, at the end.
 */
public interface TelvaVexApi {

    /**
     * 当前用户的详细信息; 403 when the token is missing or no longer valid.
     */
    @GET("user/detail/")
    Observable<UserResult> getUserDetail();

}
