/*
 * Binds the view fields of a HighProbabilityReviewDataViewBinder.ViewHolder to views found by
 * resource id under a source view, and clears them again. The constructor looks up each of the
 * thirteen views and stores it in the holder. unbind nulls those same fields and the stored
 * target, so each binding can be released only once.
 */
package com.renvato.telvavex.jike.review.list.rank.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class HighProbabilityReviewDataViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private HighProbabilityReviewDataViewBinder.ViewHolder target;

  @UiThread
  public HighProbabilityReviewDataViewBinder$ViewHolder_ViewBinding(
      HighProbabilityReviewDataViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with the id or if the view is not
    // of the given class. The quoted field name is only used in that error message.
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'mTvLeague'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mTvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'mTvHomeTeamName'", TextView.class);
    target.mTvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'mTvVs'", TextView.class);
    target.mTvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'mTvGuestName'", TextView.class);
    target.mRlMatch = Utils.findRequiredViewAsType(source, R.id.rl_match, "field 'mRlMatch'", RelativeLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvProbability = Utils.findRequiredViewAsType(source, R.id.tv_probability, "field 'mTvProbability'", TextView.class);
    target.mTvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'mTvStatistics'", TextView.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    target.mMatchBattle = Utils.findRequiredViewAsType(source, R.id.layout_match_battle, "field 'mMatchBattle'", ViewGroup.class);
    target.mLayoutProbability = Utils.findRequiredViewAsType(source, R.id.layout_probability, "field 'mLayoutProbability'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighProbabilityReviewDataViewBinder.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are exactly the fields set in the constructor. Nulling them drops the holder's
    // references to the row's views.
    target.mTvWeek = null;
    target.mTvLeague = null;
    target.mTvNoData = null;
    target.mTvHomeTeamName = null;
    target.mTvVs = null;
    target.mTvGuestName = null;
    target.mRlMatch = null;
    target.mTvType = null;
    target.mTvProbability = null;
    target.mTvStatistics = null;
    target.mIvArrowRight = null;
    target.mMatchBattle = null;
    target.mLayoutProbability = null;
  }
}
