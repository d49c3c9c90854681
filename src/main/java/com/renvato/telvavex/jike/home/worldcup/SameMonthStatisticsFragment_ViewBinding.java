/*
 * Connects SameMonthStatisticsFragment's view fields to its inflated layout and forwards clicks on
 * the keyDesc view to onViewClicked. The constructor does all of the binding, and unbind undoes it
 * by clearing both the fields and the click listener. unbind may run only once per binding.
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class SameMonthStatisticsFragment_ViewBinding implements Unbinder {
  private SameMonthStatisticsFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View keyDescClickView;

  @UiThread
  public SameMonthStatisticsFragment_ViewBinding(final SameMonthStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when its id is missing
    // from the layout. So every one of these ids must exist in the fragment layout.
    target.tvHeaderText = Utils.findRequiredViewAsType(source, R.id.tv_header_text, "field 'tvHeaderText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyDesc, "field 'keyDesc' and method 'onViewClicked'");
    target.keyDesc = Utils.castView(view, R.id.keyDesc, "field 'keyDesc'", ImageView.class);
    keyDescClickView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameMonthStatisticsFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderText = null;
    target.keyDesc = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    keyDescClickView.setOnClickListener(null);
    keyDescClickView = null;
  }
}
