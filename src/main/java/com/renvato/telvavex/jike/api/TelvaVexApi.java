package com.renvato.telvavex.jike.api;

import com.renvato.telvavex.jike.user.data.UserResult;
import com.renvato.telvavex.jike.model.Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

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

    /**
     * 关注专家; 403 when nobody is logged in.
     */
    @FormUrlEncoded
    @POST("expert/follow/")
    Observable<Result> followExpert(@Field("expert_id") String expertId);

    /**
     * 取消关注专家; 403 when nobody is logged in.
     */
    @FormUrlEncoded
    @POST("expert/unfollow/")
    Observable<Result> unfollowExpert(@Field("expert_id") String expertId);
}
