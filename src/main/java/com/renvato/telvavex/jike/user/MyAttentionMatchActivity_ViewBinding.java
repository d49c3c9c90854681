/*
 * Connects MyAttentionMatchActivity's annotated fields to views found under a source view, and
 * wires a click on ll_delete to the activity's delete() through a debouncing listener. unbind()
 * undoes this once by clearing the fields and the listener; a second call throws
 * IllegalStateException.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class MyAttentionMatchActivity_ViewBinding implements Unbinder {
  private MyAttentionMatchActivity target;

  private View viewLlDelete;

  @UiThread
  public MyAttentionMatchActivity_ViewBinding(MyAttentionMatchActivity target) {
    // Given only an activity, lookups start at the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionMatchActivity_ViewBinding(final MyAttentionMatchActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The delete bar is kept in viewLlDelete so that unbind() can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'delete'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    viewLlDelete = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call delete()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionMatchActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.llDelete = null;

    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
  }
}
