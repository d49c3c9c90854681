/*
 * Binds the fragment's view fields by resource id from the inflated layout and routes
 * submit-button clicks to submit(); unbind() releases those references and the listener. A
 * required lookup fails when an id is missing or has the wrong type, and the quoted field names
 * appear in the error.
 */
package com.renvato.telvavex.jike.bank.withdrawMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class WithdrawMoneyFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private WithdrawMoneyFragment target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View submitView;

    @UiThread
    public WithdrawMoneyFragment_ViewBinding(final WithdrawMoneyFragment fragment, View source) {
        target = fragment;

        fragment.mTvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'", TextView.class);
        fragment.mTvDollarSign = Utils.findRequiredViewAsType(source, R.id.tv_dollar_sign, "field 'mTvDollarSign'", TextView.class);
        fragment.mEtInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'mEtInputMoney'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
        fragment.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.submit(clicked);
            }
        });
        fragment.mVsAddBank = Utils.findRequiredViewAsType(source, R.id.vs_add_bank, "field 'mVsAddBank'", ViewStub.class);
        fragment.mVsBank = Utils.findRequiredViewAsType(source, R.id.vs_bank, "field 'mVsBank'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawMoneyFragment fragment = target;
        // Calling unbind a second time throws instead of passing silently.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.mTvWithdrawMoney = null;
        fragment.mTvDollarSign = null;
        fragment.mEtInputMoney = null;
        fragment.mBtnSubmit = null;
        fragment.mVsAddBank = null;
        fragment.mVsBank = null;

        // Removing the listener before dropping the reference stops later clicks from reaching a
        // released fragment.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
