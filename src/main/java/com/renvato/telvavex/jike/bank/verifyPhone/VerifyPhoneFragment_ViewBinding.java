/*
 * Binds the views of VerifyPhoneFragment from an inflated layout and wires its two buttons to
 * getVerifyCode and next. The constructor looks up each required view by id, casts it and assigns
 * it to the fragment's fields. It also keeps the two clickable views so that unbind can remove
 * their listeners. unbind clears the fields and listeners, and can run only once per binding.
 */
package com.renvato.telvavex.jike.bank.verifyPhone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class VerifyPhoneFragment_ViewBinding implements Unbinder {
    private VerifyPhoneFragment target;

    /**
     * Holds the get-code button so that its click listener can be removed in unbind.
     */
    private View view2131296407;
    /**
     * Holds the Next button so that its click listener can be removed in unbind.
     */
    private View view2131296420;

    @UiThread
    public VerifyPhoneFragment_ViewBinding(final VerifyPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
        target.mEtPhoneInput = Utils.findRequiredViewAsType(source, R.id.et_phone_input, "field 'mEtPhoneInput'", EditText.class);
        target.mTvVerifyCodeInput = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_input, "field 'mTvVerifyCodeInput'", TextView.class);
        target.mEtVerifyCodeInput = Utils.findRequiredViewAsType(source, R.id.et_verify_code_input, "field 'mEtVerifyCodeInput'", EditText.class);
        // The button is fetched as a plain View first, so the same reference serves both the field
        // cast and the listener setup.
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode' and method 'getVerifyCode'");
        target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'", Button.class);
        view2131296407 = view;
        // A ButterKnife debouncing listener, which drops a repeat click that arrives before the
        // earlier one has been handled, then forwards to the fragment's getVerifyCode.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerifyCode(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        view2131296420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPhoneFragment target = this.target;
        // A second unbind fails fast rather than acting on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBank = null;
        target.mEtPhoneInput = null;
        target.mTvVerifyCodeInput = null;
        target.mEtVerifyCodeInput = null;
        target.mBtnGetVerifyCode = null;
        target.mBtnNext = null;

        // Listeners are detached before the view references are dropped, so the buttons no longer
        // hold the inner classes that point at the fragment.
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131296420.setOnClickListener(null);
        view2131296420 = null;
    }
}
