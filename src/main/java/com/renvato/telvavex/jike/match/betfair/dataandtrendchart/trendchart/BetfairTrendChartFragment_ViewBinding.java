/*
 * Connects a BetfairTrendChartFragment to its inflated layout. The constructor finds each required
 * view by id, casts it, assigns the fragment's field, and attaches debounced click listeners that
 * forward to onTvClick, onClick or onIvInfoClick. References to the clickable views are kept here
 * so unbind can detach their listeners. unbind clears the target and every field, so the binding
 * can be cleared once only.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.betfair.LinechartView;

public class BetfairTrendChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value is how unbind detects a second
   * call.
   */
  private BetfairTrendChartFragment target;

  /**
   * These five references exist only so unbind can remove the click listeners.
   */
  private View tvTimeTwelveView;
  private View tvTimeTwentyforView;
  private View tvTimeTfortyeightView;
  private View llDataView;
  private View ivInfoView;

  @UiThread
  public BetfairTrendChartFragment_ViewBinding(final BetfairTrendChartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout and the field types must agree.
    target.lcvTrendchart = (LinechartView) Utils.findRequiredViewAsType(source, R.id.lcv_trendchart, "field 'lcvTrendchart'", LinechartView.class);
    View view;
    // The description string names both the field and its handler, and it appears in the error
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_time_twelve, "field 'tvTimeTwelve' and method 'onTvClick'");
    target.tvTimeTwelve = Utils.castView(view, R.id.tv_time_twelve, "field 'tvTimeTwelve'", TextView.class);
    tvTimeTwelveView = view;
    // All three time tabs forward to the same onTvClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_twentyfor, "field 'tvTimeTwentyfor' and method 'onTvClick'");
    target.tvTimeTwentyfor = Utils.castView(view, R.id.tv_time_twentyfor, "field 'tvTimeTwentyfor'", TextView.class);
    tvTimeTwentyforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_tfortyeight, "field 'tvTimeTfortyeight' and method 'onTvClick'");
    target.tvTimeTfortyeight = Utils.castView(view, R.id.tv_time_tfortyeight, "field 'tvTimeTfortyeight'", TextView.class);
    tvTimeTfortyeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvClick(clicked);
      }
    });
    target.tvWinData = Utils.findRequiredViewAsType(source, R.id.tv_win_data, "field 'tvWinData'", TextView.class);
    target.tvFlatData = Utils.findRequiredViewAsType(source, R.id.tv_flat_data, "field 'tvFlatData'", TextView.class);
    target.tvLoseData = Utils.findRequiredViewAsType(source, R.id.tv_lose_data, "field 'tvLoseData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'onClick'");
    target.llData = Utils.castView(view, R.id.ll_data, "field 'llData'", LinearLayout.class);
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTimeData = Utils.findRequiredViewAsType(source, R.id.tv_time_data, "field 'tvTimeData'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.llLinechartcontain = Utils.findRequiredViewAsType(source, R.id.ll_linechartcontain, "field 'llLinechartcontain'", LinearLayout.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    // iv_info is bound only for its click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onIvInfoClick'");
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvInfoClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BetfairTrendChartFragment target = this.target;
    // Prevents a second unbind from running on fields and listeners already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcvTrendchart = null;
    target.tvTimeTwelve = null;
    target.tvTimeTwentyfor = null;
    target.tvTimeTfortyeight = null;
    target.tvWinData = null;
    target.tvFlatData = null;
    target.tvLoseData = null;
    target.llData = null;
    target.tvTimeData = null;
    target.rlEmpty = null;
    target.llLinechartcontain = null;
    target.nsvScroll = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listeners.
    tvTimeTwelveView.setOnClickListener(null);
    tvTimeTwelveView = null;
    tvTimeTwentyforView.setOnClickListener(null);
    tvTimeTwentyforView = null;
    tvTimeTfortyeightView.setOnClickListener(null);
    tvTimeTfortyeightView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
  }
}
