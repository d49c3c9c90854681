/*
 * Pairs a view and a presenter for an expert ranking list: the presenter loads experts, the view
 * passes them back for sorting, then shows the sorted list.
 */
package com.renvato.telvavex.jike.expert.rank.mvp;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;
import com.renvato.telvavex.jike.home.entity.Expert;

import java.util.List;

public interface ExpertRankContract {
    interface View extends BaseView {
        /**
         * Type codes that Presenter.sort switches on.
         */
        int TYPE_HIT = 0;
        int TYPE_GAIN = 1;

        void showExpertList(List<Expert> list);

        void showSortResult(List<Expert> list);


    }

    interface Presenter extends BasePresenter {
        void getExpertList(boolean evict);

        void sort(int type, List<Expert> list);
    }

}
