/*
 * Loads the betfair list for the view. getBetfairdata subscribes to the model's Observable, runs
 * the request on the IO scheduler and delivers results on the Android main thread. It forwards
 * each result or the error to the view and stores the subscription in the inherited linkers list
 * as a DisposableHolder.
 */
package com.renvato.telvavex.jike.home.betfairdata.mvp;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.home.entity.BetfairListResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 必发数据专区presenter类
 *
 */
public class HomeBetfairDataPresenter extends BasePresenterImpl<HomeBetfairDataContract.View> implements HomeBetfairDataContract.Presenter {

    HomeBetfairDataModel model;
    @Inject
    public HomeBetfairDataPresenter(HomeBetfairDataContract.View view,HomeBetfairDataModel model) {
        super(view);
        this.model = model;
    }

    @Override
    public void getBetfairdata() {
        Disposable disposable = model.getBetfairListdata()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.getBetfairDataSuccess(result),
                        error -> view.getBetFairDataError());
        // The Disposable is kept in the base presenter's linkers. Each call adds another entry, so
        // repeated loads pile up holders.
        linkers.add(new DisposableHolder(disposable));
    }


}
