/*
 * Binds the views of the TodayReviewDataActivity layout to the activity's fields and sends taps on
 * iv_fun to onViewClicked. unbind undoes both. The constructor looks up each view under a root
 * view and casts it to the field's type. It also keeps the clickable view so that unbind can
 * remove its listener. unbind may run only once per binding.
 */
package com.renvato.telvavex.jike.review.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;
import com.renvato.telvavex.jike.ui.TopTab;

public class TodayReviewDataActivity_ViewBinding implements Unbinder {
  private TodayReviewDataActivity target;

  private View ivFunView;

  @UiThread
  public TodayReviewDataActivity_ViewBinding(final TodayReviewDataActivity activity) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TodayReviewDataActivity_ViewBinding(final TodayReviewDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the id is absent or the view has a different
    // type, so layout mismatches surface immediately.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tabStatistics = Utils.findRequiredViewAsType(source, R.id.tab_statistics, "field 'tabStatistics'", RadiusTextView.class);
    target.tabRecommend = Utils.findRequiredViewAsType(source, R.id.tab_recommend, "field 'tabRecommend'", RadiusTextView.class);
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", TopTab.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Looked up untyped first because the same view serves both the ivFun field and the click
    // listener. A missing id fails with a message naming both.
    View view = Utils.findRequiredView(source, R.id.iv_fun, "field 'ivFun' and method 'onViewClicked'");
    target.ivFun = Utils.castView(view, R.id.iv_fun, "field 'ivFun'", ImageView.class);
    ivFunView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not fire onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayReviewDataActivity target = this.target;
    // Clearing target before touching the fields makes a second unbind fail here instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewpager = null;
    target.tabStatistics = null;
    target.tabRecommend = null;
    target.topTab = null;
    target.llTitle = null;
    target.ivFun = null;

    // Removing the listener drops the click path's reference to the activity, which the anonymous
    // listener captured.
    ivFunView.setOnClickListener(null);
    ivFunView = null;
  }
}
