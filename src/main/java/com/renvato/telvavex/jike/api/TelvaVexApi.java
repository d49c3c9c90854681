package com.renvato.telvavex.jike.api;

import com.renvato.telvavex.jike.home.entity.Expert;
import com.renvato.telvavex.jike.home.entity.HomeHeader;
import com.renvato.telvavex.jike.home.entity.HotMatch;
import com.renvato.telvavex.jike.match.entity.SameNum;
import com.renvato.telvavex.jike.match.entity.SameNumOverview;
import com.renvato.telvavex.jike.match.entity.result.AlgorithmMatchResult;
import com.renvato.telvavex.jike.match.entity.result.GameDetailResult;
import com.renvato.telvavex.jike.match.entity.result.GameResult;
import com.renvato.telvavex.jike.match.entity.result.HomeResult;
import com.renvato.telvavex.jike.match.entity.result.MatchDetailResult;
import com.renvato.telvavex.jike.match.entity.result.MatchLiveOverviewResult;
import com.renvato.telvavex.jike.match.entity.result.MatchResult;
import com.renvato.telvavex.jike.match.entity.result.OddsResult;
import com.renvato.telvavex.jike.match.entity.result.RemindResult;
import com.renvato.telvavex.jike.model.Result;
import com.renvato.telvavex.jike.user.data.UserResult;
import com.renvato.telvavex.jike.model.Result;

import com.renvato.telvavex.jike.match.entity.result.AlgorithmHeader;
import io.rx_cache2.EvictProvider;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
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

    /**
     * 某天（yyyy-MM-dd）的比赛, with the last day that has matches.
     */
    @GET("match/list/")
    Observable<MatchResult> getMatchList(@Query("date") String date);

    /**
     * 进行中比赛的比分、分钟和阶段.
     */
    @GET("match/live/")
    Observable<MatchLiveOverviewResult> getMatchLiveList();

    /**
     * 命中的比赛, a page at a time.
     */
    @GET("match/right/")
    Observable<HotMatch> getRightMatch(@Query("page") int page);

    /**
     * 比赛提点.
     */
    @GET("match/remind/")
    Observable<RemindResult> getMatchRemindInfo(@Query("data_id") int dataId);

    /**
     * 关注比赛: token, action "add" and add_match_list (data_id, choice_type, choice_detail).
     */
    @POST("match/follow/")
    Observable<Result> followMatch(@Body HashMap<String, Object> params);

    /**
     * 取消关注: token, action "delete" and id_list (the follows' ids).
     */
    @POST("match/follow/")
    Observable<Result> unFollowMatch(@Body HashMap<String, Object> params);

    @GET("match/game/")
    Observable<GameResult> getMatchGame(@Query("data_id") int dataId);

    @GET("match/detail/")
    Observable<MatchDetailResult> getMatchDetail(@Query("data_id") int dataId);

    @GET("match/detail/hhad/")
    Observable<MatchDetailResult> getMatchDetailHhad(@Query("data_id") int dataId);

    @GET("match/odds/")
    Observable<OddsResult> getMatchOdds(@Query("data_id") int dataId);

    @GET("match/hot/")
    Observable<HomeResult> getHotMatchList(@Query("action") String action);

    @GET("match/hot/")
    Observable<HomeResult> getHotMatchList(@Query("action") String action, @Query("season") int season, @Query("token") String token);

    @GET("game/detail/")
    Observable<GameDetailResult> getGameDetail(@Query("id") int id);

    @GET("match/same_num/overview/")
    Observable<SameNumOverview> getSameNumOverview(@Query("data_id") int dataId);

    @GET("match/same_num/")
    Observable<SameNum> getMatchSameNum(@Query("data_id") int dataId);

    @GET("match/algorithm/")
    Observable<AlgorithmMatchResult> getAlgorithmMatch(@Query("league_name") String leagueName, @Query("data_id") int dataId);

    @GET("home/")
    Observable<HomeHeader> getHomePage();

    @GET("expert/list/")
    Observable<List<Expert>> getExpertList();


    @POST("pay/charge/")
    Observable<com.renvato.telvavex.jike.pay.result.ChargeResult> charge(@Body HashMap<String, Object> params);

    @POST("order/create/")
    Observable<com.renvato.telvavex.jike.pay.result.OrderResult> createOrder(@Body java.util.Map<String, Object> params);

    @retrofit2.http.FormUrlEncoded
    @POST("order/pay/")
    Observable<Result> confirmPay(@retrofit2.http.Field("token") String token, @retrofit2.http.Field("order_id") String orderId);

    @GET("pay/history/")
    Observable<com.renvato.telvavex.jike.pay.data.entity.PayHistoryResult> getPayHistory(@Query("page") int page);

    /**
     * 专家(算法)的头部: type is the expert's type (an article column's type too) or its name (a
     * ticket's author, " (单)" for its single-match list); 404 for an unknown one.
     */
    @GET("algorithm/header/")
    Observable<AlgorithmHeader> getAlgorithmHeader(@Query("type") String type);

    /**
     * 缓存: the expert list (getExpertList), kept until evicted.
     */
    interface Cache {
        Observable<List<Expert>> getExpertListCache(Observable<List<Expert>> experts, EvictProvider evictProvider);
    }
}
