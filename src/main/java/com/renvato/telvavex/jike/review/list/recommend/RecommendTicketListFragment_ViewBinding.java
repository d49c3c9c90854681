/*
 * Binds RecommendTicketListFragment's swipeRefreshLayout and recyclerView to the views with those
 * ids under the given root, and nulls both on unbind. Each lookup requires the view to exist with
 * the expected type, or construction fails. unbind clears target before touching the fields, so
 * only its first call succeeds; a later one throws IllegalStateException.
 */
package com.renvato.telvavex.jike.review.list.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class RecommendTicketListFragment_ViewBinding implements Unbinder {
  private RecommendTicketListFragment target;

  @UiThread
  public RecommendTicketListFragment_ViewBinding(RecommendTicketListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTicketListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
