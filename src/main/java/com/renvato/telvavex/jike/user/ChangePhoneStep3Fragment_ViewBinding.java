/*
 * Binds ChangePhoneStep3Fragment's phone and code fields and its get-code and next buttons, and
 * sends debounced clicks to getVerifyCode and next. The superclass binding is created first and
 * unbound last, and calling unbind twice throws.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class ChangePhoneStep3Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChangePhoneStep3Fragment target;

    /**
     * Saved clicked views, which unbind needs to detach the listeners after the fragment's button
     * fields are nulled.
     */
    private View viewGetVerifyCode;
    private View viewNext;

    @UiThread
    public ChangePhoneStep3Fragment_ViewBinding(final ChangePhoneStep3Fragment target, View source) {
        super(target,source);
        this.target = target;

        View view;
        // Each required lookup throws with its quoted description when the id is missing from
        // source, so a layout without one of these views fails at bind time.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'getVerifyCode'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
        viewGetVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerifyCode();
            }
        });
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneStep3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind sees null and throws before it touches
        // fields.
        this.target = null;

        target.etPhone = null;
        target.btnGetVerifyCode = null;
        target.etVerifyCode = null;
        target.btnNext = null;

        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;

        // super.unbind runs last, so the base binding is torn down only after this class's own
        // fields.
        super.unbind();
    }
}
