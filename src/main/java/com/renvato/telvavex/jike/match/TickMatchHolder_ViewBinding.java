/*
 * Looks up every view annotated in TickMatchHolder inside a source view and stores it in the
 * holder's field, then nulls those fields again on unbind. ButterKnife.bind(holder, view) finds
 * this class by the holder's class name plus _ViewBinding, so that name and the constructor's
 * (target, source) signature must stay as they are.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;

public class TickMatchHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null and uses that to detect a second call.
   */
  private TickMatchHolder target;

  @UiThread
  public TickMatchHolder_ViewBinding(TickMatchHolder target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.match_container, "field 'view'");
    target.tvMatchId = Utils.findRequiredViewAsType(source, R.id.tv_match_id, "field 'tvMatchId'", TextView.class);
    target.tvMatchType = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tvMatchType'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'tvHomeTeamName'", TextView.class);
    target.remindFlag = Utils.findRequiredViewAsType(source, R.id.remind_flag, "field 'remindFlag'", TextView.class);
    target.singleFixFlag = Utils.findRequiredViewAsType(source, R.id.single_fix_flag, "field 'singleFixFlag'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.scoreArea = Utils.findRequiredViewAsType(source, R.id.score_area, "field 'scoreArea'", FrameLayout.class);
    target.tvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team_name, "field 'tvAwayTeamName'", TextView.class);
    // The prediction chips must be RadiusTextView, whose setBackground overload taking a colour
    // resource is what TickMatchHolder.bind calls.
    target.tvPrediction1 = Utils.findRequiredViewAsType(source, R.id.tv_prediction_1, "field 'tvPrediction1'", RadiusTextView.class);
    target.tvPrediction2 = Utils.findRequiredViewAsType(source, R.id.tv_prediction_2, "field 'tvPrediction2'", RadiusTextView.class);
    target.forecastContent = Utils.findRequiredViewAsType(source, R.id.forecast_content, "field 'forecastContent'", LinearLayout.class);
    target.noForecastContent = Utils.findRequiredViewAsType(source, R.id.no_forecast_content, "field 'noForecastContent'", TextView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TickMatchHolder target = this.target;
    // Unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even an unbind that stops partway counts as
    // done.
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views reachable after unbind.
    target.view = null;
    target.tvMatchId = null;
    target.tvMatchType = null;
    target.linearLayout = null;
    target.tvHomeTeamName = null;
    target.remindFlag = null;
    target.singleFixFlag = null;
    target.tvScore = null;
    target.scoreArea = null;
    target.tvAwayTeamName = null;
    target.tvPrediction1 = null;
    target.tvPrediction2 = null;
    target.forecastContent = null;
    target.noForecastContent = null;
    target.tvA = null;
    target.tvH = null;
  }
}
