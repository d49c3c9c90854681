/*
 * Connects WorldCupActivity's view fields to views found by id under a source view, and routes
 * clicks on the back icon to onViewClicked. The one-argument constructor searches the activity's
 * whole decor view. unbind reverses all of this once and throws on a second call.
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.jike.R;

public class WorldCupActivity_ViewBinding implements Unbinder {
  private WorldCupActivity target;

  /**
   * Keeps the back icon so that unbind can still remove its click listener after the activity's
   * fields are cleared.
   */
  private View view2131296614;

  @UiThread
  public WorldCupActivity_ViewBinding(WorldCupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorldCupActivity_ViewBinding(final WorldCupActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // The findRequired calls fail if the source view lacks the id, so each bound view must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296614 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.xTablayout = null;
    target.viewpager = null;

    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
