/*
 * Binds the fragment's list view into its mRecyclerView field and clears that field on unbind, so
 * the fragment no longer holds the view once it is gone.
 */
package com.renvato.telvavex.jike.pay.history.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class TradingRecordListFragment_ViewBinding implements Unbinder {
    private TradingRecordListFragment target;

    @UiThread
    public TradingRecordListFragment_ViewBinding(TradingRecordListFragment target, View source) {
        this.target = target;

        // Required view: a layout lacking R.id.recyclerView, or holding a non-RecyclerView there,
        // makes binding throw.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingRecordListFragment target = this.target;
        // A second unbind finds target already null and throws, so unbinding may happen only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
