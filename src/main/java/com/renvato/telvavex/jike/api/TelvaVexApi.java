package com.renvato.telvavex.jike.api;

import com.renvato.telvavex.jike.model.Result;
import com.renvato.telvavex.jike.user.data.UserResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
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

    // 关联购彩账号 (lottery page): links the wallet site's account name to the user of the token.
    @FormUrlEncoded
    @POST("user/link_lottery/")
    Observable<Result> postLinkLotteryName(@Field("token") String token, @Field("lottery_name") String lotteryName);

}
