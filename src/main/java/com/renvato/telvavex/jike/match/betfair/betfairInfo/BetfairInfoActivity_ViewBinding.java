/*
 * Links BetfairInfoActivity's four annotated view fields to views in its layout and clears them
 * again. The constructor looks up each view by id under the given root, which is the window's
 * decor view in the one-argument form. A view that is missing, or of the wrong class for a typed
 * lookup, raises an exception naming the field. unbind nulls all the fields and may run only once.
 */
package com.renvato.telvavex.jike.match.betfair.betfairInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.jike.R;

public class BetfairInfoActivity_ViewBinding implements Unbinder {
  private BetfairInfoActivity target;

  @UiThread
  public BetfairInfoActivity_ViewBinding(BetfairInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetfairInfoActivity_ViewBinding(BetfairInfoActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BetfairInfoActivity target = this.target;
    // The first unbind nulls target, so a second call throws here rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabs = null;
    target.ivBack = null;
    target.statusBar = null;
  }
}
