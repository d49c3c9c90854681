/*
 * Connects TodayStatisticsActivity's annotated view fields and its expand click handler to views
 * found under a root view, and undoes that in unbind. The constructor looks up each view, casts it
 * to the field's type and assigns it into the activity. unbind can run only once, and afterwards
 * those fields are null.
 */
package com.renvato.telvavex.jike.review.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class TodayStatisticsActivity_ViewBinding implements Unbinder {
  private TodayStatisticsActivity target;

  private View flExpandView;

  @UiThread
  public TodayStatisticsActivity_ViewBinding(TodayStatisticsActivity target) {
    // Searches from the window's decor view, so every id has to be somewhere in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayStatisticsActivity_ViewBinding(final TodayStatisticsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the member in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_history_header = Utils.findRequiredViewAsType(source, R.id.rl_history_header, "field 'rl_history_header'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.mIvDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'mIvDate'", ImageView.class);
    target.mTvReadMoreText = Utils.findRequiredViewAsType(source, R.id.tv_read_more_text, "field 'mTvReadMoreText'", TextView.class);
    target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'mIvExpand'", ImageView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    flExpandView = Utils.findRequiredView(source, R.id.fl_expand, "method 'expand'");
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap toggles expand only once.
    flExpandView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.expand(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayStatisticsActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rl_history_header = null;
    target.tv_date = null;
    target.mIvDate = null;
    target.mTvReadMoreText = null;
    target.mIvExpand = null;
    target.app_bar_layout = null;
    target.swipeRefreshLayout = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    flExpandView.setOnClickListener(null);
    flExpandView = null;
  }
}
