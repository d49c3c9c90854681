/*
 * Connects TodayDataFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type, stores it in the fragment, and routes clicks on the expand trigger
 * to expand. unbind undoes this by clearing the fragment's fields and the click listener so the
 * views can be released. It can succeed only once.
 */
package com.renvato.telvavex.jike.review.list.total;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class TodayDataFragment_ViewBinding implements Unbinder {
  private TodayDataFragment target;

  /**
   * Keeps the expand trigger so that unbind can remove its click listener.
   */
  private View view2131296534;

  @UiThread
  public TodayDataFragment_ViewBinding(final TodayDataFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_history_header = Utils.findRequiredViewAsType(source, R.id.rl_history_header, "field 'rl_history_header'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.mIvDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'mIvDate'", ImageView.class);
    target.mTvReadMoreText = Utils.findRequiredViewAsType(source, R.id.tv_read_more_text, "field 'mTvReadMoreText'", TextView.class);
    target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'mIvExpand'", ImageView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_expand, "method 'expand'");
    view2131296534 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding one to expand.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expand(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayDataFragment target = this.target;
    // The first call clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rl_history_header = null;
    target.tv_date = null;
    target.mIvDate = null;
    target.mTvReadMoreText = null;
    target.mIvExpand = null;
    target.app_bar_layout = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
