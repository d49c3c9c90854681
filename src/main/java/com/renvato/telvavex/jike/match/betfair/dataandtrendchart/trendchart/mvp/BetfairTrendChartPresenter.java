/*
 * Requests trend chart data for a fixture from the model, runs the request on the io scheduler and
 * delivers results on the Android main thread. It then routes the outcome to the view's content,
 * empty or error display. Each subscription is wrapped in a DisposableHolder and added to the
 * inherited linkers collection.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp;

import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.match.betfair.event.BuyEvent;
import com.renvato.telvavex.jike.match.entity.result.TrendChartData;
import com.renvato.telvavex.jike.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class BetfairTrendChartPresenter extends BasePresenterImpl<BetfairTrendChartContract.View> implements BetfairTrendChartContract.Presenter {
    BetfairTrendChartModel model;

    @Inject
    public BetfairTrendChartPresenter(BetfairTrendChartContract.View view,BetfairTrendChartModel model) {
        super(view);
        this.model = model;
    }

    @Override
    public void getTrendData(int fixture_id) {
        Disposable disposable = model.getTrendChartdata(fixture_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrendChartData>() {
                    @Override
                    public void accept(TrendChartData trendChartData) throws Exception {
                        // A null result is shown as the empty view instead of being passed to
                        // showContain.
                        if (trendChartData == null){
                            view.showEnptyView();
                        }else {
                            view.showContain(trendChartData);
                        }
                    }
                }, e -> {
                    // HttpError decides the branch: a data-null status shows the empty view, and a
                    // forbidden status posts BuyEvent(false) on the default EventBus without
                    // changing the view. Any other error shows the error view.
                    if(HttpError.isDataNullStatus(e)){
                        view.showEnptyView();
                    }else if(HttpError.isForbiddenStatus(e)){
                        EventBus.getDefault().post(new BuyEvent(false));
                    }else {
                        view.showErrorView();
                    }
                });
        linkers.add(new DisposableHolder(disposable));
    }
}
