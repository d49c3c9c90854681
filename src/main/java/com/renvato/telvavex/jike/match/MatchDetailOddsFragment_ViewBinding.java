/*
 * Binds the odds fragment's tab strip and pager from the inflated layout by id, failing at bind
 * time if either view is missing or of the wrong type. unbind clears both fields and can succeed
 * only once.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class MatchDetailOddsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MatchDetailOddsFragment target;

  @UiThread
  public MatchDetailOddsFragment_ViewBinding(MatchDetailOddsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MatchDetailOddsFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    super.unbind();
  }
}
