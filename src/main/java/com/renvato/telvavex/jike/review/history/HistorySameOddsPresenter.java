/*
 * Loads same-odds history for the view. The model call runs on the IO scheduler and its result is
 * delivered on the Android main thread. A success forwards the result list to showHistoryDataList;
 * an error is turned into a message through HttpError and passed to showMessage.
 */
package com.renvato.telvavex.jike.review.history;

import com.renvato.telvavex.jike.framework.mvp.SubscriptionHolder;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.review.data.repository.HistorySameOddsModel;
import com.renvato.telvavex.jike.review.data.repository.HistorySameOddsModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 历史同赔
 */

public class HistorySameOddsPresenter extends BasePresenterImpl<HistorySameOddsContact.View> implements HistorySameOddsContact.Presenter {
	
	HistorySameOddsModel model;
	
	public HistorySameOddsPresenter(HistorySameOddsContact.View view) {
		super(view);
		model = new HistorySameOddsModelImpl();
	}
	
	@Override
	public void getHistoryData(int matchId, String playType, boolean queryData) {
		Disposable disposable = model.getHistorySameOddsEntity(matchId, playType, queryData)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(historySameEntity -> {
							// Both callbacks check view for null first, so a response that arrives
							// when there is no view is dropped.
							if (view != null) {
								view.showHistoryDataList(historySameEntity.getResult());
							}
						},
						
						throwable -> {
							if (view != null) {
								view.showMessage(HttpError.getErrorMessage(throwable));
							}
						});
		
		// The disposable is kept in the base class's linkers so the request stays tied to this
		// presenter.
		linkers.add(new SubscriptionHolder(disposable));
	}
}
