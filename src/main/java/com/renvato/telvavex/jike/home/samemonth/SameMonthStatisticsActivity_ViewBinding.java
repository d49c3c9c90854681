/*
 * Looks up the activity's views under a root view, stores them in the activity's fields, and
 * clears those fields again in unbind. The one-argument constructor uses the window's decor view
 * as that root, and the two-argument constructor does the lookups. If an id is missing or its view
 * has the wrong type, Utils throws during construction. Only the expand frame gets a click
 * listener, which calls target.expand(). That view is also kept in flExpandView so unbind can
 * detach its listener. unbind works once per instance, and a second call throws.
 */
package com.renvato.telvavex.jike.home.samemonth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class SameMonthStatisticsActivity_ViewBinding implements Unbinder {
    private SameMonthStatisticsActivity target;

    /**
     * Kept apart from target.flExpand because unbind nulls the activity's field before it removes
     * the listener from this view.
     */
    private View flExpandView;

    @UiThread
    public SameMonthStatisticsActivity_ViewBinding(SameMonthStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SameMonthStatisticsActivity_ViewBinding(final SameMonthStatisticsActivity target, View source) {
        this.target = target;

        target.tvReadMoreText = Utils.findRequiredViewAsType(source, R.id.tv_read_more_text, "field 'tvReadMoreText'", TextView.class);
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.fl_expand, "field 'flExpand' and method 'expand'");
        target.flExpand = Utils.castView(view, R.id.fl_expand, "field 'flExpand'", FrameLayout.class);
        flExpandView = view;
        // A debounced listener, so a burst of taps does not run expand() over and over.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.expand();
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.tvHeaderText = Utils.findRequiredViewAsType(source, R.id.tv_header_text, "field 'tvHeaderText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SameMonthStatisticsActivity target = this.target;
        // Reading target into a local and clearing this.target before the fields makes a repeated
        // unbind fail here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReadMoreText = null;
        target.ivExpand = null;
        target.flExpand = null;
        target.llTitle = null;
        target.appBarLayout = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.coordinatorLayout = null;
        target.tvHeaderText = null;

        // Removing the listener lets the view drop the anonymous class, which holds a reference to
        // the activity.
        flExpandView.setOnClickListener(null);
        flExpandView = null;
    }
}
