/*
 * Looks up the seven views of a match card by id in the given root view, including the nested list
 * and the clickable header, stores them in the holder's fields, and clears them on unbind. The
 * holder's constructor relies on the nested RecyclerView being set here before it configures it.
 * Unbind works only once, and a second call throws.
 */
package com.renvato.telvavex.jike.review.list.total.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class TodayReviewDataBinder$ViewHolder_ViewBinding implements Unbinder {

  private TodayReviewDataBinder.ViewHolder target;

  @UiThread
  public TodayReviewDataBinder$ViewHolder_ViewBinding(TodayReviewDataBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view type differs, so the
    // card layout must provide all seven ids.
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'mTvLeague'", TextView.class);
    target.mTvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'mTvHomeTeamName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvGuestTeamName = Utils.findRequiredViewAsType(source, R.id.tv_guest_team_name, "field 'mTvGuestTeamName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.reviewHeader = Utils.findRequiredViewAsType(source, R.id.review_header, "field 'reviewHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayReviewDataBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTvWeek = null;
    target.mTvLeague = null;
    target.mTvHomeTeamName = null;
    target.mTvScore = null;
    target.mTvGuestTeamName = null;
    target.mRecyclerView = null;
    target.reviewHeader = null;
  }
}
