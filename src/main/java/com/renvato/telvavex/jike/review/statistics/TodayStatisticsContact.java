/*
 * Contract between today's statistics presenter and its view: getData triggers loading, and the
 * view then receives either the ResultBean rows through showList or a failure through
 * showLoadFail.
 */
package com.renvato.telvavex.jike.review.statistics;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseView;

import java.util.List;

public class TodayStatisticsContact {
    interface Presenter extends BasePresenter {
        void getData();
    }

    interface View extends BaseView {
        void showList(List<SameNumOverviewList.ResultBean> resultBeans);
        void showLoadFail();
    }
}
