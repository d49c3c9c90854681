/*
 * Binds the list fragment's RecyclerView and SwipeRefreshLayout from the inflated view and clears
 * them again on unbind. The constructor calls the base binding before filling its own fields.
 * unbind clears its own fields before calling the base unbind, so the two levels nest. A second
 * unbind throws IllegalStateException because target is nulled on the first.
 */
package com.renvato.telvavex.jike;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

/**
 * 自动绑定控件
 */
public class CommonListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonListFragment target;

  @UiThread
  public CommonListFragment_ViewBinding(CommonListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommonListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
