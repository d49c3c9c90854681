/*
 * Binds the fragment's three view fields to views found by id inside a source view, and clears
 * them again on unbind. The constructor fails if any of the ids is missing or has the wrong view
 * type. unbind works once per binding, and it nulls the fields so the fragment no longer holds the
 * views.
 */
package com.renvato.telvavex.jike.expert.rank.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class ExpertRankFragment_ViewBinding implements Unbinder {
  private ExpertRankFragment target;

  @UiThread
  public ExpertRankFragment_ViewBinding(ExpertRankFragment target, View source) {
    this.target = target;

    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoMoreData = Utils.findRequiredViewAsType(source, R.id.no_more_data, "field 'mNoMoreData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertRankFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTips = null;
    target.mRecyclerView = null;
    target.mNoMoreData = null;
  }
}
