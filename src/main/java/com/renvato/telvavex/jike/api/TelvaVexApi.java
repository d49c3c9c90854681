package com.renvato.telvavex.jike.api;

import com.renvato.telvavex.jike.home.entity.BetfairListResult;
import com.renvato.telvavex.jike.home.worldcup.Schedule;
import com.renvato.telvavex.jike.home.worldcup.ScoreboardList;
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
import com.renvato.telvavex.jike.article.entity.ArticleDetailResult;
import com.renvato.telvavex.jike.article.entity.ArticleResult;
import com.renvato.telvavex.jike.article.entity.SpecialColumnListResult;
import com.renvato.telvavex.jike.article.entity.SpecialColumnResult;

import com.renvato.telvavex.jike.match.entity.result.AsianOddsResult;
import com.renvato.telvavex.jike.match.entity.result.BfOverview;
import com.renvato.telvavex.jike.match.entity.result.Book;
import com.renvato.telvavex.jike.match.entity.result.EuroOddsResult;
import com.renvato.telvavex.jike.match.entity.result.LineupResult;
import com.renvato.telvavex.jike.match.entity.result.LiveResult;
import com.renvato.telvavex.jike.match.entity.result.SameInitOddsOverview;
import com.renvato.telvavex.jike.match.entity.result.ScoreBoardResult;
import com.renvato.telvavex.jike.match.entity.result.TeamFutureMatchResult;
import com.renvato.telvavex.jike.match.entity.result.TrendChartData;
import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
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

    // ---- home area (jike.home) ----
    /**
     * 必发数据专区: the betfair rows of the days around today.
     */
    @GET("betfair/list/")
    Observable<BetfairListResult> getBetfairList();

    /**
     * 积分榜: the group tables of one competition, e.g. "世界杯".
     */
    @GET("scoreboard/list/")
    Observable<ScoreboardList> getScoreboardList(@Query("league") String league);

    /**
     * 世界杯赛程: the matches from the start day to the end day, each as a one-match ticket.
     */
    @GET("worldcup/schedule/")
    Observable<Schedule> getSchedule(@Query("end") String end, @Query("start") String start);
    // 关联购彩账号 (lottery page): links the wallet site's account name to the user of the token.
    @FormUrlEncoded
    @POST("user/link_lottery/")
    Observable<Result> postLinkLotteryName(@Field("token") String token, @Field("lottery_name") String lotteryName);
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

    /**
     * 文章内容: a paid article comes without its content until the user has bought it.
     */
    @GET("article/content/")
    Observable<ArticleDetailResult> getArticleContent(@Query("id") int articleId);

    /**
     * 文章列表: one page of a category (recom, essence, others; "" for all); 404 past the last page.
     */
    @GET("article/list/")
    Observable<ArticleResult> getArticleList(@Query("tag") String tag, @Query("page") int page);

    /**
     * 某标签的全部文章 (e.g. 世界杯).
     */
    @GET("article/tag/")
    Observable<ArticleResult> getArticleListByTag(@Query("tag") String tag);

    /**
     * 专栏: its header and one page of its articles.
     */
    @GET("article/column/")
    Observable<SpecialColumnResult> getSpecialColumn(@Query("type") String type, @Query("page") int page);

    /**
     * 专栏列表: the columns' cards.
     */
    @GET("article/columns/")
    Observable<SpecialColumnListResult> getSpecialColumn();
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
     * 比赛详情: 比赛事件与技术统计 (live events and statistics of one match).
     */
    @GET("match/detail/live/")
    Observable<LiveResult> getMatchLive(@Query("data_id") int dataId);

    /**
     * 比赛详情: 阵容 (line-ups, referee, formations and coaches).
     */
    @GET("match/detail/lineups/")
    Observable<LineupResult> getMatchLineups(@Query("data_id") int dataId);

    /**
     * 比赛详情: 积分榜 of the match's league.
     */
    @GET("match/detail/scoreboard/")
    Observable<ScoreBoardResult> getScoreboard(@Query("data_id") int dataId);

    /**
     * 比赛详情: both teams' coming matches.
     */
    @GET("match/detail/future/")
    Observable<TeamFutureMatchResult> getTeamFutureMatch(@Query("data_id") int dataId);

    /**
     * 比赛详情: 亚盘 of each company.
     */
    @GET("match/detail/odds/asian/")
    Observable<AsianOddsResult> getAsianOdds(@Query("data_id") int dataId);

    /**
     * 比赛详情: 欧赔 of each company.
     */
    @GET("match/detail/odds/euro/")
    Observable<EuroOddsResult> getEuroOdds(@Query("data_id") int dataId);

    /**
     * 比赛详情: 初盘同赔 (the match's initial odds with the rates of matches of the same odds).
     */
    @GET("match/detail/same_init_odds/")
    Observable<SameInitOddsOverview> getSameInitOddsOverview(@Query("data_id") int dataId);

    /**
     * 比赛详情: 同月统计 of the match's league.
     */
    @GET("match/detail/book/")
    Observable<Book> getBook(@Query("data_id") int dataId);

    /**
     * 必发数据 of one match.
     */
    @GET("betfair/overview/")
    Observable<BfOverview> getBfOverview(@Query("data_id") int dataId);

    /**
     * 必发盈指走势 of one match: paid content, 403 for a user who has not bought it.
     */
    @GET("betfair/trendchart/")
    Observable<TrendChartData> getTrendChart(@Query("data_id") int fixtureId);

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
