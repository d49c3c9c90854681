/*
 * Binds WithDrawCompleteFragment's list and confirm button from an inflated layout and sends
 * confirm clicks to its confirm method. The constructor fills the fragment's fields with required
 * views of the expected types. unbind clears those fields and the listener, and throws if it is
 * called a second time.
 */
package com.renvato.telvavex.jike.bank.withdrawComplete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class WithDrawCompleteFragment_ViewBinding implements Unbinder {
    private WithDrawCompleteFragment target;

    /**
     * Holds the confirm button only so that unbind can remove its click listener.
     */
    private View view2131296405;

    @UiThread
    public WithDrawCompleteFragment_ViewBinding(final WithDrawCompleteFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The confirm button is bound to the field named mBtnNext; both the field and the click
        // handler use the same looked-up view.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnNext' and method 'confirm'");
        target.mBtnNext = Utils.castView(view, R.id.btn_confirm, "field 'mBtnNext'", Button.class);
        view2131296405 = view;
        // Debounced, so a repeat click that comes in before the earlier one is handled does not
        // call confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawCompleteFragment target = this.target;
        // A cleared target marks the binding as already unbound, so a repeated call fails here
        // instead of nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBtnNext = null;

        view2131296405.setOnClickListener(null);
        view2131296405 = null;
    }
}
