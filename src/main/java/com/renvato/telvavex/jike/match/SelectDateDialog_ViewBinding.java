/*
 * Connects SelectDateDialog to its views. It stores the month label and the WeekDatePicker in the
 * dialog's fields, and routes clicks on the month label and on the last-week and next-week buttons
 * to SelectDateDialog.click. Each click goes through DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind nulls the two fields, removes all three click listeners, and throws if
 * called a second time.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.ui.WeekDatePicker;

public class SelectDateDialog_ViewBinding implements Unbinder {
    private SelectDateDialog target;

    /**
     * These are kept only so unbind can detach the click listeners from the three views.
     */
    private View view2131297083;
    private View view2131297081;
    private View view2131297082;

    @UiThread
    public SelectDateDialog_ViewBinding(SelectDateDialog target) {
        // With no source given, views are looked up in the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDateDialog_ViewBinding(final SelectDateDialog target, View source) {
        this.target = target;

        View view;
        // The month label is both a bound field and a click target, so one lookup serves both.
        // castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_dialog_thismonth, "field 'mThisMonth' and method 'click'");
        target.mThisMonth = Utils.castView(view, R.id.tv_dialog_thismonth, "field 'mThisMonth'", TextView.class);
        view2131297083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", WeekDatePicker.class);
        view = Utils.findRequiredView(source, R.id.tv_dialog_lastweek, "method 'click'");
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_nextweek, "method 'click'");
        view2131297082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectDateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThisMonth = null;
        target.datePicker = null;

        view2131297083.setOnClickListener(null);
        view2131297083 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
    }
}
