/*
 * Wires a ChangePasswordActivity to its layout. The constructor looks up the three password fields
 * and the submit button in a source view, stores them on the activity, and sends debounced submit
 * clicks to attemptSubmit. unbind reverses this by clearing those fields and the click listener.
 * unbind can run only once per binding, because a second call finds the target already null and
 * throws.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * Kept so unbind can detach the submit click listener after the activity's own mSubmit field
     * has been cleared.
     */
    private View viewSubmit;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Uses the window's decor view as the search root, so the ids can sit anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mCurrentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'mCurrentPassword'", AppCompatEditText.class);
        target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", AppCompatEditText.class);
        target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", AppCompatEditText.class);
        // One lookup serves both the mSubmit field and the click handler, and the description
        // names both uses, so an error for a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmit' and method 'attemptSubmit'");
        target.mSubmit = Utils.castView(view, R.id.btn_submit, "field 'mSubmit'", Button.class);
        viewSubmit = view;
        // The debouncing listener ignores extra clicks that come right after one it handled, so a
        // quick double tap runs attemptSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.attemptSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A null target marks a binding that is already unbound, so a second unbind fails here
        // before it touches any cleared field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCurrentPassword = null;
        target.mNewPassword = null;
        target.mConfirmPassword = null;
        target.mSubmit = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
