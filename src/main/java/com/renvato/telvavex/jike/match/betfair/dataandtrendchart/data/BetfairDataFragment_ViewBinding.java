/*
 * Binds the fragment's two lists and two click handlers with ButterKnife. The constructor looks up
 * each view in the inflated layout and assigns the lists to the fragment's fields. It also
 * attaches debounced listeners that forward to onIvInfoClick and onClick. unbind reverses this,
 * clearing the fields and listeners so the fragment no longer holds the views.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class BetfairDataFragment_ViewBinding implements Unbinder {
  private BetfairDataFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131296629;

  private View view2131296718;

  @UiThread
  public BetfairDataFragment_ViewBinding(final BetfairDataFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing or the view type differs, so the layout
    // must contain all four ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onIvInfoClick'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvInfoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trendchart, "method 'onClick'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BetfairDataFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;

    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
