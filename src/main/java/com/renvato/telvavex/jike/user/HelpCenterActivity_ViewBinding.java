/*
 * Attaches click listeners to three rows of a HelpCenterActivity, and every tap goes to the
 * activity's onViewClicked with the tapped view. No views are stored on the activity itself. Only
 * the three clickable views are held privately so that unbind can remove their listeners. unbind
 * may run only once.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View viewLlService;

  private View viewRlBusinessConsulting;

  private View viewRlAboutUs;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // The activity's decor view is used as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // This is a method-only binding, so the view is not assigned to any field of the activity.
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    viewRlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so that onViewClicked can pick the action by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_consulting, "method 'onViewClicked'");
    viewRlBusinessConsulting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind call throws here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured reference to the activity.
    viewRlAboutUs.setOnClickListener(null);
    viewRlAboutUs = null;
    viewRlBusinessConsulting.setOnClickListener(null);
    viewRlBusinessConsulting = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
  }
}
