/*
 * Connects the fragment's annotated fields to views found by id under the given root and routes
 * taps on the description icon to onViewClicked. Each lookup is required, so a layout missing any
 * of these ids fails in the constructor. unbind reverses this: it clears every field, removes the
 * click listener and then lets the base binding clean up. The target reference is cleared first,
 * and that is what makes a second unbind throw.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class LotteryStatisticsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LotteryStatisticsFragment target;

  private View keySameMonthDescView;

  @UiThread
  public LotteryStatisticsFragment_ViewBinding(final LotteryStatisticsFragment fragment, View source) {
    super(fragment, source);
    this.target = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.keySameMonthDesc, "field 'keySameMonthDesc' and method 'onViewClicked'");
    fragment.keySameMonthDesc = Utils.castView(view, R.id.keySameMonthDesc, "field 'keySameMonthDesc'", ImageView.class);
    // The icon view is kept so unbind can remove its listener later.
    keySameMonthDescView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.emptyRecyclerView, "field 'emptyRecyclerView'", TextView.class);
    fragment.tvSameMonthStatistics = Utils.findRequiredViewAsType(source, R.id.tv_same_month_statistics, "field 'tvSameMonthStatistics'", TextView.class);
    fragment.sameMonthRecyclerView = Utils.findRequiredViewAsType(source, R.id.sameMonthRecyclerView, "field 'sameMonthRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LotteryStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.keySameMonthDesc = null;
    target.emptyRecyclerView = null;
    target.tvSameMonthStatistics = null;
    target.sameMonthRecyclerView = null;

    keySameMonthDescView.setOnClickListener(null);
    keySameMonthDescView = null;

    super.unbind();
  }
}
