/*
 * Builds RxJava Observables over the network API for match lists, details, odds, reminders, live
 * lists and home data, each one a static call that the caller subscribes to. Most methods add only
 * thread switching to a single API call. Home data is the exception. getMatchWithApi zips three
 * requests into one HotMatch and hands it to a background cache write, and getMatchWithCache reads
 * the cached copy back. Neither of these two adds observeOn, so the caller decides where their
 * results are delivered.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.framework.CacheManger;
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
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

/**
 * Wraps TelvaVex API calls. Each single request does its network work on the io scheduler and
 * delivers results on the Android main thread, so subscribers may update views.
 */
public class MatchHelper {

    /**
     * The date is turned into the request string by DateUtils.formatSimpleDateString.
     */
    public static Observable<MatchResult> getMatch(Date date) {
        return Network.getTelvaVexApi().getMatchList(DateUtils.formatSimpleDateString(date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GameResult> getGameResultById(int id) {
        return Network.getTelvaVexApi().getMatchGame(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    public static Observable<MatchDetailResult> getMatchDetailById(int id) {
        return Network.getTelvaVexApi()
                .getMatchDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same result type as getMatchDetailById, but it comes from a separate API call.
     */
    public static Observable<MatchDetailResult> getMatchDetailHhadById(int id) {
        return Network.getTelvaVexApi()
                .getMatchDetailHhad(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<OddsResult> getMatchOddsById(int id) {
        return Network.getTelvaVexApi()
                .getMatchOdds(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<HomeResult> getHotMatchResult() {
        return Network.getTelvaVexApi().getHotMatchList("get_hot_game_list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same action as the overload above, with a season and the current user token added to the
     * request.
     */
    public static Observable<HomeResult> getHotMatchResult(int season) {
        return Network.getTelvaVexApi().getHotMatchList("get_hot_game_list", season, User.getUserToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * MatchDetailTipsFragment uses this, and its display and error handlers rely on the
     * main-thread delivery.
     */
    public static Observable<RemindResult> getMatchRemindInfoById(int id) {
        return Network.getTelvaVexApi().getMatchRemindInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<MatchLiveOverviewResult> getMatchLiveList() {
        return Network.getTelvaVexApi().getMatchLiveList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GameDetailResult> getGameDetail(int id) {
        return Network.getTelvaVexApi().getGameDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<SameNumOverview> getSameNumOverview(int id) {
        return Network.getTelvaVexApi().getSameNumOverview(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SameNum> getSameNumById(int id) {
        return Network.getTelvaVexApi().getMatchSameNum(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Passes the league name and the data id together in one request.
     */
    public static Observable<AlgorithmMatchResult> getAlgorithmMatch(String leagueName, int dataId) {
        return Network.getTelvaVexApi().getAlgorithmMatch(leagueName, dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<HotMatch> getMatchWithApi(Context context) {
        // zip waits for one item from each of the three requests and passes them to mergeHomeData
        // in argument order. An error in any one of them ends the whole stream with that error. No
        // subscribeOn or observeOn is set here, so threading follows the API observables and
        // whatever the caller adds.
        return Observable.zip(Network.getTelvaVexApi().getHomePage(),
                Network.getTelvaVexApi().getExpertList(),
                Network.getTelvaVexApi().getRightMatch(1),
                MatchHelper::mergeHomeData).map(hotMatch -> cacheHomeData(context, hotMatch));

    }

    // Combines the home page header and the expert list into the loaded hot match data.
    static HotMatch mergeHomeData(HomeHeader homeHeader, List list, HotMatch match) throws Exception {
        // The third zipped result, the HotMatch, is the object returned, with the header and the
        // experts attached to it. The list parameter is raw, so its element type is not checked
        // here.
        match.homeHeader = homeHeader;
        match.setExpert(list);
        return match;
    }

    // Saves the loaded home data to the cache in the background and passes it on.
    static HotMatch cacheHomeData(Context context, HotMatch match) throws Exception {
        // The write is fire-and-forget. The method returns match at once without waiting, so the
        // data can reach the subscriber before the cache write finishes.
        Observable.create(emitter -> {
            CacheManger.save(context, match);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
        LogUtils.e("[network] load home data");
        return match;
    }


    public static Observable<HotMatch> getMatchWithCache(final Context context) {
        return Observable.create(new ObservableOnSubscribe<HotMatch>() {
            @Override
            public void subscribe(ObservableEmitter<HotMatch> emitter) throws Exception {
                // Whatever the cache returns is emitted as the single item, followed by
                // completion.
                HotMatch hotMatch = CacheManger.readHotMatch(context);
                LogUtils.e(hotMatch);
                emitter.onNext(hotMatch);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
