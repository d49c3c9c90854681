/*
 * Defines the view and presenter roles for the review data screen. The presenter fetches a
 * ReviewData for a date, with or without cache, and answers the view with either a success
 * callback or a failure callback.
 */
package com.renvato.telvavex.jike.review.list;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseView;
import com.renvato.telvavex.jike.review.data.ReviewData;

public interface TodayReviewDataContract {
  interface View extends BaseView {

    void showReviewDataList(ReviewData entity);
    void showReviewDataListFailed();

  }

  interface Presenter extends BasePresenter {

    void getReviewDataEntity(boolean cache, String queryDate);
  }
}
