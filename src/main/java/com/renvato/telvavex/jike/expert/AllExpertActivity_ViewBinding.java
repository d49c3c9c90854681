/*
 * Finds the tab layout and the view pager under a root view and stores them in the activity's
 * fields, checking each one's type. unbind nulls both fields and works only once.
 */
package com.renvato.telvavex.jike.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.jike.R;

public class AllExpertActivity_ViewBinding implements Unbinder {
  private AllExpertActivity target;

  @UiThread
  public AllExpertActivity_ViewBinding(AllExpertActivity target) {
    // The decor view is the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllExpertActivity_ViewBinding(AllExpertActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the expected class.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", XTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllExpertActivity target = this.target;
    // A second unbind is rejected here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;
  }
}
