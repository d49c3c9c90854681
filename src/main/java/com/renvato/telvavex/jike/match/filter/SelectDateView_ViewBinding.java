/*
 * ButterKnife binding for SelectDateView. The constructor assigns the calendar found in the
 * inflated source; the lookup is required, so it fails if the view is absent or is not a
 * CalendarPickerView. unbind clears that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.renvato.telvavex.jike.match.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.squareup.timessquare.CalendarPickerView;

public class SelectDateView_ViewBinding implements Unbinder {
  private SelectDateView target;

  @UiThread
  public SelectDateView_ViewBinding(SelectDateView target, View source) {
    this.target = target;

    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendar'", CalendarPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendar = null;
  }
}
