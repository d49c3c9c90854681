/*
 * Binds the adapter's ViewHolder fields to views in one inflated item layout, and later releases
 * them. The constructor finds each view by resource id under the given source view and writes it
 * straight into the holder's package-visible fields. unbind sets those same fields back to null
 * and drops its own reference to the holder. The constructor must run before unbind, and unbind
 * can succeed only once per instance: a second call finds the target already null and throws.
 */
package com.renvato.telvavex.jike.review.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class TodayStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is kept so unbind can reach the same object later. After unbind it is
   * null, and that null is how a repeated unbind is detected.
   */
  private TodayStatisticsAdapter.ViewHolder target;

  /**
   * Must run on the main thread. The source is the item's root view, and every lookup below
   * searches beneath it.
   */
  @UiThread
  public TodayStatisticsAdapter$ViewHolder_ViewBinding(TodayStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source, and the quoted text names
    // the field in that error so the failing field is obvious. The class argument is the type the
    // view is returned as, so it must match the type of the holder field it fills.
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'mTvLeague'", TextView.class);
    target.mTvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'mTvHomeTeamName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvGuestTeamName = Utils.findRequiredViewAsType(source, R.id.tv_guest_team_name, "field 'mTvGuestTeamName'", TextView.class);
    // The empty-text view and llIntervalContent below are shown as alternatives by the adapter, so
    // the item layout must contain both.
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.tvThisAlwaysHadH = Utils.findRequiredViewAsType(source, R.id.tv_this_always_had_h, "field 'tvThisAlwaysHadH'", TextView.class);
    target.tvThisAlwaysHadD = Utils.findRequiredViewAsType(source, R.id.tv_this_always_had_d, "field 'tvThisAlwaysHadD'", TextView.class);
    target.tvThisAlwaysHadA = Utils.findRequiredViewAsType(source, R.id.tv_this_always_had_a, "field 'tvThisAlwaysHadA'", TextView.class);
    target.tvThisAlwaysHhadH = Utils.findRequiredViewAsType(source, R.id.tv_this_always_hhad_h, "field 'tvThisAlwaysHhadH'", TextView.class);
    target.tvThisAlwaysHhadD = Utils.findRequiredViewAsType(source, R.id.tv_this_always_hhad_d, "field 'tvThisAlwaysHhadD'", TextView.class);
    target.tvThisAlwaysHhadA = Utils.findRequiredViewAsType(source, R.id.tv_this_always_hhad_a, "field 'tvThisAlwaysHhadA'", TextView.class);
    target.tvMaxAlwaysHadH = Utils.findRequiredViewAsType(source, R.id.tv_max_always_had_h, "field 'tvMaxAlwaysHadH'", TextView.class);
    target.tvMaxAlwaysHadD = Utils.findRequiredViewAsType(source, R.id.tv_max_always_had_d, "field 'tvMaxAlwaysHadD'", TextView.class);
    target.tvMaxAlwaysHadA = Utils.findRequiredViewAsType(source, R.id.tv_max_always_had_a, "field 'tvMaxAlwaysHadA'", TextView.class);
    target.tvMaxAlwaysHhadH = Utils.findRequiredViewAsType(source, R.id.tv_max_always_hhad_h, "field 'tvMaxAlwaysHhadH'", TextView.class);
    target.tvMaxAlwaysHhadD = Utils.findRequiredViewAsType(source, R.id.tv_max_always_hhad_d, "field 'tvMaxAlwaysHhadD'", TextView.class);
    target.tvMaxAlwaysHhadA = Utils.findRequiredViewAsType(source, R.id.tv_max_always_hhad_a, "field 'tvMaxAlwaysHhadA'", TextView.class);
    target.tvThisLeftoverHadH = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_had_h, "field 'tvThisLeftoverHadH'", TextView.class);
    target.tvThisLeftoverHadD = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_had_d, "field 'tvThisLeftoverHadD'", TextView.class);
    target.tvThisLeftoverHadA = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_had_a, "field 'tvThisLeftoverHadA'", TextView.class);
    target.tvThisLeftoverHhadH = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_hhad_h, "field 'tvThisLeftoverHhadH'", TextView.class);
    target.tvThisLeftoverHhadD = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_hhad_d, "field 'tvThisLeftoverHhadD'", TextView.class);
    target.tvThisLeftoverHhadA = Utils.findRequiredViewAsType(source, R.id.tv_this_leftover_hhad_a, "field 'tvThisLeftoverHhadA'", TextView.class);
    target.tvMaxLeftoverHadH = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_had_h, "field 'tvMaxLeftoverHadH'", TextView.class);
    target.tvMaxLeftoverHadD = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_had_d, "field 'tvMaxLeftoverHadD'", TextView.class);
    target.tvMaxLeftoverHadA = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_had_a, "field 'tvMaxLeftoverHadA'", TextView.class);
    target.tvMaxLeftoverHhadH = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_hhad_h, "field 'tvMaxLeftoverHhadH'", TextView.class);
    target.tvMaxLeftoverHhadD = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_hhad_d, "field 'tvMaxLeftoverHhadD'", TextView.class);
    target.tvMaxLeftoverHhadA = Utils.findRequiredViewAsType(source, R.id.tv_max_leftover_hhad_a, "field 'tvMaxLeftoverHhadA'", TextView.class);
    // The last four lookups return layout containers rather than TextViews. The adapter hangs
    // click listeners on three of them and toggles visibility on llIntervalContent.
    target.llIntervalContent = Utils.findRequiredViewAsType(source, R.id.ll_interval_content, "field 'llIntervalContent'", LinearLayout.class);
    target.llTodayStatistics = Utils.findRequiredViewAsType(source, R.id.ll_today_statistics, "field 'llTodayStatistics'", LinearLayout.class);
    target.todayHeader = Utils.findRequiredViewAsType(source, R.id.today_header, "field 'todayHeader'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  /**
   * Releases the holder's view references so it no longer keeps the item layout reachable. Any
   * adapter code that touches these fields afterwards will hit null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the nulling below still has
    // something to write into.
    TodayStatisticsAdapter.ViewHolder target = this.target;
    // Guards against double release: the first call leaves target null, so any later call stops
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor field for field. A field added to ViewHolder needs
    // both a lookup above and a null here, otherwise it stays bound after release.
    target.mTvWeek = null;
    target.mTvLeague = null;
    target.mTvHomeTeamName = null;
    target.mTvScore = null;
    target.mTvGuestTeamName = null;
    target.tvEmptyText = null;
    target.tvThisAlwaysHadH = null;
    target.tvThisAlwaysHadD = null;
    target.tvThisAlwaysHadA = null;
    target.tvThisAlwaysHhadH = null;
    target.tvThisAlwaysHhadD = null;
    target.tvThisAlwaysHhadA = null;
    target.tvMaxAlwaysHadH = null;
    target.tvMaxAlwaysHadD = null;
    target.tvMaxAlwaysHadA = null;
    target.tvMaxAlwaysHhadH = null;
    target.tvMaxAlwaysHhadD = null;
    target.tvMaxAlwaysHhadA = null;
    target.tvThisLeftoverHadH = null;
    target.tvThisLeftoverHadD = null;
    target.tvThisLeftoverHadA = null;
    target.tvThisLeftoverHhadH = null;
    target.tvThisLeftoverHhadD = null;
    target.tvThisLeftoverHhadA = null;
    target.tvMaxLeftoverHadH = null;
    target.tvMaxLeftoverHadD = null;
    target.tvMaxLeftoverHadA = null;
    target.tvMaxLeftoverHhadH = null;
    target.tvMaxLeftoverHhadD = null;
    target.tvMaxLeftoverHhadA = null;
    target.llIntervalContent = null;
    target.llTodayStatistics = null;
    target.todayHeader = null;
    target.llContent = null;
  }
}
