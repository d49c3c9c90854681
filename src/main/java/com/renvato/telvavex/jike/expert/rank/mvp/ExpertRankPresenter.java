/*
 * Loads experts through the model and orders them for the view in two asynchronous steps.
 * getExpertList subscribes on the io scheduler, delivers on the main thread and hands the list to
 * the view, which calls back into sort. sort runs the ExpertRankManager ranking for the given type
 * on a new thread and returns the result to the view on the main thread.
 */
package com.renvato.telvavex.jike.expert.rank.mvp;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.expert.rank.ExpertRankManager;
import com.renvato.telvavex.jike.home.entity.Expert;
import com.renvato.telvavex.jike.network.HttpError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ExpertRankPresenter extends BasePresenterImpl<ExpertRankContract.View> implements ExpertRankContract.Presenter {
    ExpertRankModel model;

    @Inject
    public ExpertRankPresenter(ExpertRankContract.View view, ExpertRankModel model) {
        super(view);
        this.model = model;
    }

    @Override
    public void getExpertList(boolean evict) {
        // The subscription is added to linkers, a collection held by the base presenter; errors
        // become a text message through HttpError, and both callbacks check view for null before
        // using it.
        linkers.add(new DisposableHolder(model.getExpertList(evict)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (view != null) {
                        view.showExpertList(list);
                    }
                }, e -> {
                    if (view != null) {
                        view.showMessage(HttpError.getErrorMessage(e));
                    }
                })));
    }

    @Override
    public void sort(int type, List<Expert> list) {
        switch (type) {
            case ExpertRankContract.View.TYPE_HIT:
                // Each call gets a fresh thread for the ranking, and the result is cast back to
                // List<Expert> because the created Observable has no element type.
                Observable.create(emitter -> {
                    emitter.onNext(ExpertRankManager.getTopHit(list));
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {
                    if (view != null) {
                        view.showSortResult((List<Expert>) result);
                    }
                });
                break;
            case ExpertRankContract.View.TYPE_GAIN:
                Observable.create(emitter -> {
                    emitter.onNext(ExpertRankManager.getTopRate(list));
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {
                    if (view != null) {
                        view.showSortResult((List<Expert>) result);
                    }
                });
                break;
            // Any other type code leaves the view without a sort result.
            default:
                break;

        }
    }
}
