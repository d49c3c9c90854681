/*
 * Loads one match detail through MatchModelImpl and passes the outcome to the view. The request
 * runs on the RxJava io scheduler, and the result or error is delivered on the Android main
 * thread. The subscription is recorded in the base class's linkers list.
 */
package com.telvavex.basketballmodule.match.detail;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.telvavex.basketballmodule.data.repository.MatchModel;
import com.telvavex.basketballmodule.data.repository.MatchModelImpl;
import com.telvavex.basketballmodule.net.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MatchDetailPresenter extends BasePresenterImpl<MatchDetailContract.View> implements
    MatchDetailContract.Presenter {
  private MatchModel mMatchModel;

  public MatchDetailPresenter(MatchDetailContract.View view) {
    super(view);
    mMatchModel = new MatchModelImpl();
  }

  @Override
  public void getMatchDetail(String dataId) {
    Disposable disposable = mMatchModel.getMatchDetail(dataId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(data -> {
          // Both callbacks check view for null before using it and skip delivery when no view is
          // held.
          if (view != null) {
            view.showMatchDetail(data);
          }
        }, error -> {
          if (view != null) {
            // HttpError turns the error into a message for the view instead of passing the raw
            // throwable through.
            view.showMessage(HttpError.getErrorMessage(error));
          }
        });
    // Wrapping the Disposable keeps the subscription reachable, so it can be disposed along with
    // the presenter's other subscriptions.
    linkers.add(new DisposableHolder(disposable));
  }
}
