/*
 * Butter Knife binding for DatePickerActivity. The constructor looks up R.id.calendar_view under
 * the given root and stores it in mCalendar, and unbind clears it again. The one-argument form
 * uses the window's decor view as root, so it must run after setContentView.
 */
package com.renvato.telvavex.jike.match.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.squareup.timessquare.CalendarPickerView;

public class DatePickerActivity_ViewBinding implements Unbinder {
  private DatePickerActivity target;

  @UiThread
  public DatePickerActivity_ViewBinding(DatePickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickerActivity_ViewBinding(DatePickerActivity target, View source) {
    this.target = target;

    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendar'", CalendarPickerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DatePickerActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendar = null;
  }
}
