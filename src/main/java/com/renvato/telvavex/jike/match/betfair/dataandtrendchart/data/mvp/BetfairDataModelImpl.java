/*
 * Fetches the overview by obtaining the TelvaVexApi Retrofit service from the repository manager
 * and calling getBfOverview with the type.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.renvato.telvavex.jike.api.TelvaVexApi;
import com.renvato.telvavex.jike.match.entity.result.BfOverview;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BetfairDataModelImpl implements BetfairDataModel {
    /**
     * Assigned in the constructor and again by BetfairDataModelImpl_MembersInjector when built
     * through BetfairDataModelImpl_Factory.get().
     */
    @Inject
    INetResRepositoryManager netResRepositoryManager;

    @Inject
    public BetfairDataModelImpl(INetResRepositoryManager netResRepositoryManager) {
        this.netResRepositoryManager = netResRepositoryManager;
    }


    @Override
    public Observable<BfOverview> getBetfairdata(int type) {
        return netResRepositoryManager
                .obtainRetrofitService(TelvaVexApi.class)
                .getBfOverview(type);
    }
}
