/*
 * Implements MatchModel by forwarding each request to the ApiService that
 * NetWork.obtainRetrofitService builds for URL.V_URL, returning its Observable unchanged.
 */
package com.telvavex.basketballmodule.data.repository;

import com.telvavex.telvavex_android_framework.model.BaseModelImpl;
import com.telvavex.basketballmodule.ApiService;
import com.telvavex.basketballmodule.data.entity.MatchDetail;
import com.telvavex.basketballmodule.data.entity.MatchInfo;
import com.telvavex.basketballmodule.net.NetWork;
import com.telvavex.basketballmodule.net.URL;

import io.reactivex.Observable;

public class MatchModelImpl extends BaseModelImpl implements MatchModel {

    @Override
    public Observable<MatchDetail> getMatchDetail(String id) {
        // The service is obtained on each call rather than held in a field; this class caches
        // nothing.
        return NetWork.obtainRetrofitService(URL.V_URL, ApiService.class).getMatchDetail(id);
    }

    @Override
    public Observable<MatchInfo> getMatchList(int type, String token) {
        String es;

        // Only type 0 maps to "started"; any other value, for example 1 or -1, sends
        // "not_started".
        if (type == 0) {
            es = "started";
        } else
            es = "not_started";

        return NetWork.obtainRetrofitService(URL.V_URL, ApiService.class).getMatchList(es, token);
    }

    @Override
    public Observable<MatchInfo> getMatchListByDate(String date, int line) {

        return NetWork.obtainRetrofitService(URL.V_URL, ApiService.class).getMatchListByDate(date, line);
    }

}
