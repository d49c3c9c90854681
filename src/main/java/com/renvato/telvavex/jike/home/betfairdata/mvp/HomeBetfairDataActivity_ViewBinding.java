/*
 * Binds the activity's views and click handler with Butter Knife. The constructor finds the
 * RecyclerView and the loading overlay by id and assigns them to the activity. It also attaches a
 * debounced click listener to the info icon that calls onIvInfoClicked. unbind clears those fields
 * and the listener, and may run only once.
 */
package com.renvato.telvavex.jike.home.betfairdata.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class HomeBetfairDataActivity_ViewBinding implements Unbinder {
  private HomeBetfairDataActivity target;

  private View ivInfoView;

  @UiThread
  public HomeBetfairDataActivity_ViewBinding(HomeBetfairDataActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBetfairDataActivity_ViewBinding(final HomeBetfairDataActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field if the id is missing or the
    // view has the wrong type.
    target.rvBetfairlist = Utils.findRequiredViewAsType(source, R.id.rv_betfairlist, "field 'rvBetfairlist'", RecyclerView.class);
    target.rlViewLoading = Utils.findRequiredViewAsType(source, R.id.rl_viewLoading, "field 'rlViewLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onIvInfoClicked'");
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBetfairDataActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBetfairlist = null;
    target.rlViewLoading = null;

    // Removing the listener drops its reference to the activity.
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
  }
}
