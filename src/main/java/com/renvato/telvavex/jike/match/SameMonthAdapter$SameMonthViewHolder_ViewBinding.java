/*
 * Wires a SameMonthAdapter.SameMonthViewHolder to its row layout. The constructor looks up each
 * view in source by resource id and stores it in the holder field of the same name, and unbind
 * nulls those fields again. Utils.findRequiredViewAsType throws if an id is absent from source or
 * if the view is not of the given class, so the row layout must contain all seventeen ids with
 * matching types. The quoted field names are used only in those error messages.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

/**
 * @packageName: com.renvato.telvavex.jike.match
 **/

public class SameMonthAdapter$SameMonthViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets this to null, which is how a second unbind is detected.
     */
    private SameMonthAdapter.SameMonthViewHolder target;

    @UiThread
    public SameMonthAdapter$SameMonthViewHolder_ViewBinding(SameMonthAdapter.SameMonthViewHolder target,
                                                            View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        target.tvNowH = Utils.findRequiredViewAsType(source, R.id.tv_now_h, "field 'tvNowH'", TextView.class);
        target.tvNowD = Utils.findRequiredViewAsType(source, R.id.tv_now_d, "field 'tvNowD'", TextView.class);
        target.tvNowA = Utils.findRequiredViewAsType(source, R.id.tv_now_a, "field 'tvNowA'", TextView.class);
        target.tvNowHigh = Utils.findRequiredViewAsType(source, R.id.tv_now_high, "field 'tvNowHigh'", TextView.class);
        target.tvNowDown = Utils.findRequiredViewAsType(source, R.id.tv_now_down, "field 'tvNowDown'", TextView.class);
        target.tvNowHighOdds = Utils.findRequiredViewAsType(source, R.id.tv_now_high_odds, "field 'tvNowHighOdds'", TextView.class);
        target.tvMonthH = Utils.findRequiredViewAsType(source, R.id.tv_month_h, "field 'tvMonthH'", TextView.class);
        target.tvMonthD = Utils.findRequiredViewAsType(source, R.id.tv_month_d, "field 'tvMonthD'", TextView.class);
        target.tvMonthA = Utils.findRequiredViewAsType(source, R.id.tv_month_a, "field 'tvMonthA'", TextView.class);
        target.tvMonthHigh = Utils.findRequiredViewAsType(source, R.id.tv_month_high, "field 'tvMonthHigh'", TextView.class);
        target.tvMonthDown = Utils.findRequiredViewAsType(source, R.id.tv_month_down, "field 'tvMonthDown'", TextView.class);
        target.tvMonthHighOdds = Utils.findRequiredViewAsType(source, R.id.tv_month_high_odds, "field 'tvMonthHighOdds'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // empty is bound as a plain View through findRequiredView, so any view type may carry that
        // id. The adapter only changes its visibility.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the field to a local and clears it before nulling the views, so a repeated call
        // reaches the IllegalStateException instead of touching an already cleared holder.
        SameMonthAdapter.SameMonthViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvScope = null;
        target.tvNowH = null;
        target.tvNowD = null;
        target.tvNowA = null;
        target.tvNowHigh = null;
        target.tvNowDown = null;
        target.tvNowHighOdds = null;
        target.tvMonthH = null;
        target.tvMonthD = null;
        target.tvMonthA = null;
        target.tvMonthHigh = null;
        target.tvMonthDown = null;
        target.tvMonthHighOdds = null;
        target.llContent = null;
        target.empty = null;
        target.tvType = null;
    }
}
