package com.renvato.telvavex.jike.api;

import com.renvato.telvavex.jike.user.data.UserResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import com.renvato.telvavex.jike.model.Result;
import com.renvato.telvavex.jike.thirdParty.entity.BindResult;
import com.renvato.telvavex.jike.user.data.AttentionMatchResult;
import com.google.gson.JsonElement;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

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
     * 登录: the phone and the password's MD5; the answer's data carries the user's token (key).
     */
    @FormUrlEncoded
    @POST("user/login/")
    Observable<UserResult> login(@Field("phone_num") String phone, @Field("password") String password);

    @POST("user/logout/")
    Observable<Result> logout();

    /**
     * 获取验证码: phone_num (a new phone), or token (the logged-in user's phone); the answer's
     * verify_token stands for the code sent.
     */
    @FormUrlEncoded
    @POST("user/verify_code/")
    Observable<UserResult> getVerifyCode(@FieldMap Map<String, String> params);

    /**
     * 校验验证码: a right code gives a new verify_token that proves the phone.
     */
    @FormUrlEncoded
    @POST("user/check_verify_code/")
    Observable<UserResult> verifyCode(@Field("verify_token") String verifyToken, @Field("verify_code") String verifyCode);

    /**
     * 注册: verify_token, password1, password2 (MD5).
     */
    @FormUrlEncoded
    @POST("user/register/")
    Observable<UserResult> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/reset_password/")
    Observable<Result> resetPassword(@Field("verify_token") String verifyToken, @Field("password1") String password1,
                                     @Field("password2") String password2);

    @FormUrlEncoded
    @POST("user/set_profile/")
    Observable<Result> changeNickname(@Field("token") String token, @Field("action") String action,
                                      @Field("username") String username);

    @FormUrlEncoded
    @POST("user/change_password/")
    Observable<UserResult> changePassword(@Field("token") String token, @Field("old_password") String oldPassword,
                                          @Field("password1") String password1, @Field("password2") String password2);

    @FormUrlEncoded
    @POST("user/change_phone/")
    Observable<UserResult> changePhone(@Field("token") String token, @Field("old_verify_token") String oldVerifyToken,
                                       @Field("new_verify_token") String newVerifyToken);

    /**
     * 第三方帐号绑定情况.
     */
    @GET("user/third_party/")
    Observable<BindResult> getThirdPartyInfo();

    /**
     * 第三方登录: {login_type, login_data}; code 2 when the account has no phone bound yet.
     */
    @POST("user/third_party/login/")
    Observable<UserResult> loginThirdParty(@Body Map<String, Object> params);

    @POST("user/third_party/register/")
    Observable<UserResult> registerThirdParty(@Body Map<String, Object> params);

    @POST("user/third_party/bind/")
    Observable<UserResult> bindingThirdParty(@Body Map<String, Object> params);

    @POST("user/third_party/cancel/")
    Observable<UserResult> cancelThirdParty(@Body Map<String, Object> params);

    /**
     * 微信授权码换取 access_token (WeChat's answer, without the app's envelope).
     */
    @GET("sns/oauth2/access_token?grant_type=authorization_code")
    Observable<JsonElement> getWeixinLogin(@Query("appid") String appId, @Query("secret") String secret,
                                           @Query("code") String code);

    /**
     * 关注的比赛, a page at a time.
     */
    @GET("user/attention_match/")
    Observable<AttentionMatchResult> getAttentionMatch(@Query("page") int page);

    /**
     * 取消关注: {action: "delete", token, id_list}.
     */
    @POST("match/follow/")
    Observable<Result> unFollowMatch(@Body Map<String, Object> params);

    /**
     * 用户反馈, with the app version, SDK level and device model.
     */
    @FormUrlEncoded
    @POST("user/feedback/")
    Observable<Result> submitFeedback(@Field("content") String content, @Field("contact") String contact,
                                      @Field("app_version") String appVersion, @Field("sdk_version") String sdkVersion,
                                      @Field("model") String model);
}
