/*
 * Links the match detail screen, which renders a MatchDetail, to a presenter that loads one by its
 * data id.
 */
package com.telvavex.basketballmodule.match.detail;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;
import com.telvavex.basketballmodule.data.entity.MatchDetail;

public interface MatchDetailContract {
  interface View extends BaseView {
    void showMatchDetail(MatchDetail matchDetail);
  }

  interface Presenter extends BasePresenter {
    void getMatchDetail(String dataId);
  }
}
