/*
 * Does the view lookups behind ButterKnife.bind for EarlyMatchActivity: the constructor finds each
 * required view by id and stores it in the matching activity field, and unbind nulls those fields
 * again. Binding must come after setContentView, since a missing id makes findRequiredView throw.
 */
package com.renvato.telvavex.jike.home.early;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.ui.TopTab;

public class EarlyMatchActivity_ViewBinding implements Unbinder {
  private EarlyMatchActivity target;

  @UiThread
  public EarlyMatchActivity_ViewBinding(EarlyMatchActivity target) {
    // Searches from the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyMatchActivity_ViewBinding(EarlyMatchActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", TopTab.class);
    target.mFilter = Utils.findRequiredView(source, R.id.tv_filter, "field 'mFilter'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyMatchActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.topTab = null;
    target.mFilter = null;
    target.ivBack = null;
    target.statusBar = null;
  }
}
