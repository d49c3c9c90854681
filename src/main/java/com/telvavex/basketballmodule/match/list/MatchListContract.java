/*
 * Declares the view and presenter sides of a match list screen plus its two type codes: 1 for
 * not-started and 0 for started, the same values ConfirmFilterCompleteEvent carries from
 * MatchFilterManager.
 */
package com.telvavex.basketballmodule.match.list;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
   
 * @ClassName MatchListContract
 */

public interface MatchListContract {

    //查询赛程列表数据类型 未开赛
    int NOT_STARTED = 1;

    //查询赛程列表数据类型 已开赛
    int STARTED_TYPE = 0;

    interface View extends BaseView{

        /**
         * 显示赛程信息
         * @param multiItemEntities
         */
        void showMatchList(List<MultiItemEntity> multiItemEntities);

        void setEnableLoadMore(final boolean isEnableLoadMore);

        void loadMoreComplete();

        void loadMoreEnd(final boolean isAddHeader);

        void loadMoreFail();
    }

    interface Presenter extends BasePresenter{

        void getMatchList(final int matchType, String date);

        /**
         * Fetches one page; isContainConfirm selects the paged by-date request, and isNeedRefresh
         * re-runs the filters before drawing.
         */
        void getMatchList(final int matchType, final String date, final int page, final boolean isContainConfirm, final boolean isNeedRefresh);

    }
}
