/*
 * Binds PayStatusDialog's single description view and clears it on unbind. Binding fails if that
 * view is missing or is not a TextView.
 */
package com.renvato.telvavex.jike.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class PayStatusDialog_ViewBinding implements Unbinder {
  private PayStatusDialog target;

  @UiThread
  public PayStatusDialog_ViewBinding(PayStatusDialog target) {
    // Using the decor view as the root requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStatusDialog_ViewBinding(PayStatusDialog target, View source) {
    this.target = target;

    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStatusDialog target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
  }
}
