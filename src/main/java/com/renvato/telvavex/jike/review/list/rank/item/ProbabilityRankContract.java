/*
 * Declares the MVP contract for probability ranks: a presenter that fetches the high or the low
 * rank for a Board, and a view that receives the resulting ProbabilityRank list to show.
 */
package com.renvato.telvavex.jike.review.list.rank.item;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseView;
import com.renvato.telvavex.jike.review.data.Board;
import com.renvato.telvavex.jike.review.data.ProbabilityRank;

import java.util.List;

public interface ProbabilityRankContract {

    interface Presenter extends BasePresenter {
        void getHighProbabilityRank(Board board);

        void getLowProbabilityRank(Board board);
    }

    interface View extends BaseView {
        void showProbabilityRank(List<ProbabilityRank> probabilityRankList);
    }
}
