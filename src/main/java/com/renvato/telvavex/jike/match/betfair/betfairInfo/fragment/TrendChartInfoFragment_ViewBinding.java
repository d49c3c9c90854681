/*
 * Fills TrendChartInfoFragment's one TextView field from the inflated view, throwing if
 * tv_trendchart is missing or not a TextView, and nulls the field on unbind.
 */
package com.renvato.telvavex.jike.match.betfair.betfairInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class TrendChartInfoFragment_ViewBinding implements Unbinder {
  private TrendChartInfoFragment target;

  @UiThread
  public TrendChartInfoFragment_ViewBinding(TrendChartInfoFragment target, View source) {
    this.target = target;

    target.tvTrendchart = Utils.findRequiredViewAsType(source, R.id.tv_trendchart, "field 'tvTrendchart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendChartInfoFragment target = this.target;
    // Calling unbind twice throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrendchart = null;
  }
}
