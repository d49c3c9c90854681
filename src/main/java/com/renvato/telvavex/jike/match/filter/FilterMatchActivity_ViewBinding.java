/*
 * Connects FilterMatchActivity's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor looks up container, reset, ok and tv_desc by id and sends
 * clicks on reset and ok to the activity's reset() and ok(). unbind nulls those fields and
 * detaches both listeners.
 */
package com.renvato.telvavex.jike.match.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class FilterMatchActivity_ViewBinding implements Unbinder {
  private FilterMatchActivity target;

  /**
   * Kept so that unbind can detach the reset button's listener.
   */
  private View view2131296880;

  /**
   * Kept so that unbind can detach the ok button's listener.
   */
  private View view2131296806;

  @UiThread
  public FilterMatchActivity_ViewBinding(FilterMatchActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterMatchActivity_ViewBinding(final FilterMatchActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // Required lookup: if the id is absent from the layout, binding throws an exception that names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view2131296880 = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // runs reset() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'ok'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterMatchActivity target = this.target;
    // A second unbind throws here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.reset = null;
    target.ok = null;
    target.tvDesc = null;

    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
