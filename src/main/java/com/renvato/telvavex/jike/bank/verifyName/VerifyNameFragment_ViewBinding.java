/*
 * Wires VerifyNameFragment's two input fields and its next button to views from its layout, and
 * routes button clicks to submit. The constructor finds each required view by id and casts it. The
 * button is looked up once, kept in nextButtonView, and given a debouncing click listener, which
 * drops clicks that arrive while an earlier one is still pending. unbind clears the fields and the
 * listener, and may be called only once.
 */
package com.renvato.telvavex.jike.bank.verifyName;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class VerifyNameFragment_ViewBinding implements Unbinder {

    private VerifyNameFragment
            target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View nextButtonView;


    @UiThread
    public VerifyNameFragment_ViewBinding(final VerifyNameFragment
                                                  fragment, View source) {
        this.target = fragment;
        fragment.mEtNameInput = Utils
                .findRequiredViewAsType(source, R.id.et_name_input,
                        "field 'mEtNameInput'", EditText.class);
        fragment.mEtIdNumberInput = Utils
                .findRequiredViewAsType(source, R.id.et_id_number_input,
                        "field 'mEtIdNumberInput'", EditText.class);
        // The error text names both the field and the method, because one missing view breaks both
        // bindings.
        View next = Utils
                .findRequiredView(source, R.id.btn_next,
                        "field 'mBtnNext' and method " +
                                "'submit'");
        fragment.mBtnNext = Utils
                .castView(next, R.id.btn_next,
                        "field " +
                                "'mBtnNext'", Button.class);
        nextButtonView = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.submit(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VerifyNameFragment target = this
                .target;
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        this.target = null;

        target.mEtNameInput = null;
        target.mEtIdNumberInput = null;
        target.mBtnNext = null;

        // Removing the listener drops the reference to the fragment that the anonymous listener
        // gave the view.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
