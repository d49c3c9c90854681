/*
 * Binds the pager host's ViewPager and TabLayout fields from the inflated root. unbind nulls them
 * after checking it has not already run, then passes on to the base binding's cleanup.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class MatchDetailDataFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MatchDetailDataFragment target;

  @UiThread
  public MatchDetailDataFragment_ViewBinding(MatchDetailDataFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MatchDetailDataFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
