/*
 * Loads the same-number overview through TodayStatisticsModel and pushes either the result list or
 * an error message to the attached view. getData runs the request on the IO scheduler and delivers
 * results on the Android main thread. It keeps the Disposable in the inherited linkers list.
 */
package com.renvato.telvavex.jike.review.statistics;

import com.renvato.telvavex.jike.framework.mvp.SubscriptionHolder;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TodayStatisticsPresenter extends BasePresenterImpl<TodayStatisticsContact.View> implements TodayStatisticsContact.Presenter {

    TodayStatisticsModel model;

    public TodayStatisticsPresenter(TodayStatisticsContact.View mView) {
        super(mView);
        model = new TodayStatisticsImpl();
    }

    @Override
    public void getData() {
        Disposable subscribe = model.getSameNumOverviewList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The view may be detached by the time the response arrives, so each callback
                    // checks for null before touching it.
                    if (view != null) {
                        view.showList(data.getResult());
                    }
                }, error -> {
                    if (view != null) {
                        view.showMessage(HttpError.getErrorMessage(error));
                        view.showLoadFail();
                    }
                });
        linkers.add(new SubscriptionHolder(subscribe));
    }
}
