/*
 * Loads the betfair list from the network. The injected repository manager supplies the
 * TelvaVexApi service, and getBetfairListdata returns that service's request as an Observable
 * without subscribing to it.
 */
package com.renvato.telvavex.jike.home.betfairdata.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.renvato.telvavex.jike.api.TelvaVexApi;
import com.renvato.telvavex.jike.home.entity.BetfairListResult;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 必发数据专区ModelImpl类
 *
 */

public class HomeBetfairDataModelImpl implements HomeBetfairDataModel {
    /**
     * Set once in the constructor and read on every load.
     */
    INetResRepositoryManager repositoryManager;
    @Inject
    public HomeBetfairDataModelImpl(INetResRepositoryManager repositoryManager){
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<BetfairListResult> getBetfairListdata() {
        // Each call asks the manager for the TelvaVexApi service and returns its betfair list
        // Observable.
        return repositoryManager.obtainRetrofitService(TelvaVexApi.class).getBetfairList();

    }

}
