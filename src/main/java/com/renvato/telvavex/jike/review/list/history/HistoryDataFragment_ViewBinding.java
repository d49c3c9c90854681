/*
 * Looks up the five views of the history list layout under a root view, assigns them to the
 * fragment's fields and clears them again in unbind. Each lookup throws at bind time if the id is
 * absent or the view has a different type. unbind may run only once.
 */
package com.renvato.telvavex.jike.review.list.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class HistoryDataFragment_ViewBinding implements Unbinder {
  private HistoryDataFragment target;

  @UiThread
  public HistoryDataFragment_ViewBinding(HistoryDataFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_history_header = Utils.findRequiredViewAsType(source, R.id.rl_history_header, "field 'rl_history_header'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.mIvDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'mIvDate'", ImageView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind throw above rather than
    // touch the fragment again.
    this.target = null;

    target.mRecyclerView = null;
    target.rl_history_header = null;
    target.tv_date = null;
    target.mIvDate = null;
    target.app_bar_layout = null;
  }
}
