/*
 * Binds ScheduleAdapter.Holder's nine view fields to an inflated item view and clears them on
 * unbind. Every lookup here is optional: an id missing from the item layout leaves its field null
 * instead of throwing. This lets the single Holder class serve both item layouts that
 * ScheduleAdapter registers.
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class ScheduleAdapter$Holder_ViewBinding implements Unbinder {
  private ScheduleAdapter.Holder target;

  @UiThread
  public ScheduleAdapter$Holder_ViewBinding(ScheduleAdapter.Holder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null for a missing id, but it still fails if the view it
    // finds is not of the requested class.
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNum = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTeamType = Utils.findOptionalViewAsType(source, R.id.tv_team_type, "field 'tvTeamType'", TextView.class);
    target.tvHomeTeam = Utils.findOptionalViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvVs = Utils.findOptionalViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.tvAwayTeam = Utils.findOptionalViewAsType(source, R.id.tv_away_team, "field 'tvAwayTeam'", TextView.class);
    target.ivNext = Utils.findOptionalViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.Holder target = this.target;
    // Only one unbind is allowed per binding. A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set here, so clearing the fields is the whole teardown.
    target.tvTime = null;
    target.tvDate = null;
    target.tvNum = null;
    target.tvTeamType = null;
    target.tvHomeTeam = null;
    target.tvVs = null;
    target.tvAwayTeam = null;
    target.ivNext = null;
    target.title = null;
  }
}
