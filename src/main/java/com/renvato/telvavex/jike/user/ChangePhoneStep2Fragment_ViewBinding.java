/*
 * Binds ChangePhoneStep2Fragment's phone label, code field and two buttons, and sends debounced
 * clicks on the buttons to next and getVerifyCode. The superclass binding is set up first and torn
 * down last, and unbind throws if it is called a second time.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class ChangePhoneStep2Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChangePhoneStep2Fragment target;

    /**
     * These keep the clicked views so unbind can remove their listeners even after the fragment's
     * button fields are nulled.
     */
    private View viewNext;
    private View viewGetVerifyCode;

    @UiThread
    public ChangePhoneStep2Fragment_ViewBinding(final ChangePhoneStep2Fragment target, View source) {
        super(target, source);
        this.target = target;

        // view is reused for each button: it is found once, cast into the fragment field, saved
        // for unbind and given its listener.
        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", AppCompatEditText.class);
        // If the id is absent from source, findRequiredView throws with this description, which
        // names both the field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'getVerifyCode'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
        viewGetVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerifyCode();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneStep2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etVerifyCode = null;
        target.btnNext = null;
        target.btnGetVerifyCode = null;

        // The listeners are removed so these views no longer call back into a fragment whose
        // fields are now null.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;

        super.unbind();
    }
}
