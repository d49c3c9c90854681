/*
 * ButterKnife binding for AboutActivity. The constructor looks up each annotated view in source,
 * assigns the activity's fields, and attaches a debouncing click listener that forwards to
 * AboutActivity.click for the six clickable ids. The view fields keep those clickable views so
 * that unbind can remove their listeners. unbind clears the fields and listeners once; calling it
 * a second time throws IllegalStateException.
 */
package com.renvato.telvavex.jike.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131296272;

  private View view2131296274;

  private View view2131296275;

  private View view2131296276;

  private View view2131296273;

  private View view2131296271;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's layout, that is, after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout that is missing any of these views
    // fails at bind time rather than later.
    target.mContainer = Utils.findRequiredViewAsType(source, android.R.id.content, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.aboutInfoAppVersion, "field 'mVersion' and method 'click'");
    // This view serves as both the mVersion field and a click source, so it is looked up once and
    // cast to TextView.
    target.mVersion = Utils.castView(view, R.id.aboutInfoAppVersion, "field 'mVersion'", TextView.class);
    view2131296272 = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession before
    // passing the view on to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutItemRate, "field 'mRate' and method 'click'");
    target.mRate = view;
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutItemWeChatId, "field 'mWeChat' and method 'click'");
    target.mWeChat = view;
    view2131296275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutItemWeChatSubscription, "field 'mSubscription' and method 'click'");
    target.mSubscription = view;
    view2131296276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutItemEmail, "field 'mEmail' and method 'click'");
    target.mEmail = view;
    view2131296273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // R.id.about has a click handler but no field, so only its listener view is stored.
    view = Utils.findRequiredView(source, R.id.about, "method 'click'");
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Guards against a double unbind: target is set to null just below, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mVersion = null;
    target.mRate = null;
    target.mWeChat = null;
    target.mSubscription = null;
    target.mEmail = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through the anonymous listeners.
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
  }
}
