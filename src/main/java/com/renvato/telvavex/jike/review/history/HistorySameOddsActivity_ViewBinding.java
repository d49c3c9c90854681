/*
 * Binds each view field of HistorySameOddsActivity to the view with the matching id under a source
 * view, and clears those fields again on unbind. Utils.findRequiredViewAsType throws an exception
 * naming the field if a view is missing or has the wrong type, so the layout must contain every
 * listed id.
 */
package com.renvato.telvavex.jike.review.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class HistorySameOddsActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
	 */
	private HistorySameOddsActivity target;
	
	@UiThread
	public HistorySameOddsActivity_ViewBinding(HistorySameOddsActivity target) {
		// With no source view given, the activity window's decor view is searched, which covers
		// the whole content layout.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public HistorySameOddsActivity_ViewBinding(HistorySameOddsActivity target, View source) {
		this.target = target;
		
		target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
		target.mTvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'mTvLeague'", TextView.class);
		target.mTvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'mTvHomeTeamName'", TextView.class);
		target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
		target.mTvGuestTeamName = Utils.findRequiredViewAsType(source, R.id.tv_guest_team_name, "field 'mTvGuestTeamName'", TextView.class);
		target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
		target.mTvWinOdds = Utils.findRequiredViewAsType(source, R.id.tv_win_odds, "field 'mTvWinOdds'", TextView.class);
		target.mTvDrawOdds = Utils.findRequiredViewAsType(source, R.id.tv_draw_odds, "field 'mTvDrawOdds'", TextView.class);
		target.mTvLoseOdds = Utils.findRequiredViewAsType(source, R.id.tv_lose_odds, "field 'mTvLoseOdds'", TextView.class);
		target.mTvWinProbability = Utils.findRequiredViewAsType(source, R.id.tv_win_probability, "field 'mTvWinProbability'", TextView.class);
		target.mTvDrawProbability = Utils.findRequiredViewAsType(source, R.id.tv_draw_probability, "field 'mTvDrawProbability'", TextView.class);
		target.mTvLoseProbability = Utils.findRequiredViewAsType(source, R.id.tv_lose_probability, "field 'mTvLoseProbability'", TextView.class);
		target.mLlProbability = Utils.findRequiredViewAsType(source, R.id.ll_probability, "field 'mLlProbability'", LinearLayout.class);
		target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
		target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mDataTittle = Utils.findRequiredViewAsType(source, R.id.layout_odds_and_probability_tittle, "field 'mDataTittle'", ViewGroup.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		// target is read and cleared before the fields are nulled, so a second unbind call finds
		// null and throws instead of running again.
		HistorySameOddsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Each view field is nulled so the activity stops holding references to its views.
		target.mTvWeek = null;
		target.mTvLeague = null;
		target.mTvHomeTeamName = null;
		target.mTvScore = null;
		target.mTvGuestTeamName = null;
		target.mTvType = null;
		target.mTvWinOdds = null;
		target.mTvDrawOdds = null;
		target.mTvLoseOdds = null;
		target.mTvWinProbability = null;
		target.mTvDrawProbability = null;
		target.mTvLoseProbability = null;
		target.mLlProbability = null;
		target.mTvNoData = null;
		target.mLlData = null;
		target.mRecyclerView = null;
		target.mDataTittle = null;
	}
}
