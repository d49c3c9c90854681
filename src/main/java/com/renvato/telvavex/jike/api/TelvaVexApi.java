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

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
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

}
