/*
 * Runs the model's requests off the main thread, then parses each body with Gson on the main
 * thread and hands the result to the view. Every disposable is added to linkers, which the base
 * class holds. The view may be null by the time a result arrives, so both success and error
 * handlers check it first. A failure reaches the view as a message built by HttpError.
 */
package com.renvato.telvavex.jike.home.samemonth;

import com.renvato.telvavex.jike.framework.mvp.SubscriptionHolder;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.network.HttpError;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SameMonthStatisticsPresenter extends BasePresenterImpl<SameMonthStatisticsContract.View> implements SameMonthStatisticsContract.Presenter {
  SameMonthStatisticsModel model = new SameMonthStatisticsModelImpl();

  public SameMonthStatisticsPresenter(SameMonthStatisticsContract.View view) {
    super(view);
  }

  @Override
  public void getBooks(int pn) {
    Disposable disposable = model.getBooks(pn)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(responseBody -> {
        if (view != null) {
          if (responseBody != null) {
            // bytes() reads the whole body into memory, and new String decodes it with the
            // platform's default charset.
            String response = new String(responseBody.bytes());
            // the body is a bare JSON array; wrap it so it maps onto Books
            response = "{\"dataList\":" + response + "}";
            // Example: a body [a,b] is parsed as {"dataList":[a,b]}, so Books gets a list with two
            // elements.
            Books books = new Gson().fromJson(response, Books.class);
            view.getBooksFinish(books);
          }
        }
      }, throwable -> {
        if (view != null) {
          view.showMessage(HttpError.getErrorMessage(throwable));
        }
      });
    // The disposable is stored in linkers, so the subscription is still reachable after this
    // method returns.
    linkers.add(new SubscriptionHolder(disposable));
  }

  @Override
  public void getBookById(String id) {
    Disposable disposable = model.getBookById(id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(responseBody -> {
        if (view != null) {
          String response = new String(responseBody.bytes());
          BookById bookById = new Gson().fromJson(response, BookById.class);
          // Only this success path hides the loading indicator before it shows the data.
          view.hideLoading();
          view.showDataList(bookById);
        }
      }, throwable -> {
        if (view != null) {
          view.showMessage(HttpError.getErrorMessage(throwable));
        }
      });
    linkers.add(new SubscriptionHolder(disposable));
  }
}
