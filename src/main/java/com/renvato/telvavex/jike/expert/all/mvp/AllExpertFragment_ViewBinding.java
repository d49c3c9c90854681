/*
 * Sets AllExpertFragment's mRecyclerView from the view tree passed to the constructor and sets it
 * back to null on unbind; one binding serves one bind and one unbind.
 */
package com.renvato.telvavex.jike.expert.all.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

/**
 * Binds AllExpertFragment's list by id; a missing id or wrong view type fails at bind time.
 */
public class AllExpertFragment_ViewBinding implements Unbinder {
  private AllExpertFragment target;

  @UiThread
  public AllExpertFragment_ViewBinding(AllExpertFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllExpertFragment target = this.target;
    // target is cleared before the field, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
