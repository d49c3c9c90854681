package com.renvato.telvavex.jike.home.betfairdata.mvp;

import com.renvato.telvavex.jike.home.entity.BetfairListResult;

import io.reactivex.Observable;

/**
 * 必发数据专区Model类
 *
 */

public interface HomeBetfairDataModel {

    //获取数据
    Observable<BetfairListResult> getBetfairListdata();

}
