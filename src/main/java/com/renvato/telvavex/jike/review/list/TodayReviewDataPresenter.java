/*
 * Loads review data for a date and hands it to the attached view. The request runs on an io thread
 * and its result is converted with ReviewData.transform. The outcome is delivered on the Android
 * main thread. On success the presenter calls showReviewDataList. On error it shows a message and
 * then calls showReviewDataListFailed.
 */
package com.renvato.telvavex.jike.review.list;

import com.renvato.telvavex.jike.framework.mvp.SubscriptionHolder;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.review.data.repository.ReviewDataModel;
import com.renvato.telvavex.jike.review.data.repository.ReviewDataModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TodayReviewDataPresenter extends BasePresenterImpl<TodayReviewDataContract.View> implements
    TodayReviewDataContract.Presenter {


  ReviewDataModel model = new ReviewDataModelImpl();

  public TodayReviewDataPresenter(TodayReviewDataContract.View view) {
    super(view);
  }

  @Override public void getReviewDataEntity(boolean cache, String queryDate) {

    // Each call stores its own subscription in linkers. Nothing here cancels an earlier request,
    // so its result can still arrive after a newer one starts.
    Disposable disposable = model.getReviewDataEntity(cache, queryDate)
        .map(ReviewData::transform)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(reviewData -> {
              // view is read when the result arrives, not when the request starts, so it is
              // checked at delivery time.
              if (view != null) {
                view.showReviewDataList(reviewData);
              }
            },
            throwable -> {
              if (view != null) {
                // The message comes first, so the user sees the error text even if the failure
                // callback does nothing.
                view.showMessage(HttpError.getErrorMessage(throwable));
                view.showReviewDataListFailed();
              }
            });
    linkers.add(new SubscriptionHolder(disposable));
  }
}
