/*
 * Defines the contract between the same-odds history screen and its presenter: the presenter
 * fetches by match id and play type, and the view receives the resulting match list.
 */
package com.renvato.telvavex.jike.review.history;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseView;
import com.renvato.telvavex.jike.review.data.Match;

import java.util.List;

/**
 * 历史同赔
 */

public interface HistorySameOddsContact {
	
	interface View extends BaseView {
		void showHistoryDataList(List<Match.Entity> data);
	}
	
	interface Presenter extends BasePresenter {
		/**
		 * playType is the query string the activity chooses, either "had" or "hhad".
		 */
		void getHistoryData(int id, String playType, boolean queryData);
	}
}
