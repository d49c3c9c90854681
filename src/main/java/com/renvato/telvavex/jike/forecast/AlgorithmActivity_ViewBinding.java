/*
 * Looks up each view that AlgorithmActivity marks with @BindView, assigns it to the activity's
 * field, and clears those fields on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root. Every lookup uses
 * Utils.findRequiredViewAsType. A missing id or a view of the wrong class therefore fails at bind
 * time, with the quoted field name in the message.
 */
package com.renvato.telvavex.jike.forecast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class AlgorithmActivity_ViewBinding implements Unbinder {
  private AlgorithmActivity target;

  @UiThread
  public AlgorithmActivity_ViewBinding(AlgorithmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlgorithmActivity_ViewBinding(AlgorithmActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ViewGroup.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvToolBarText = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar_expert_name, "field 'mTvToolBarText'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  /**
   * May succeed only once: target is cleared first, so a second call finds null and throws
   * IllegalStateException. Afterwards the activity's bound view fields are null, so dereferencing
   * any of them throws NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlgorithmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.header = null;
    target.mAuthor = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.mTvToolBarText = null;
    target.iv_back = null;
  }
}
