/*
 * Looks up the views for UserWalletInfoLayout's @BindView fields and clears them again on unbind.
 * The one-argument constructor searches the target itself, while the two-argument form searches a
 * given source view.
 */
package com.renvato.telvavex.jike.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class UserWalletInfoLayout_ViewBinding implements Unbinder {
    private UserWalletInfoLayout target;

    @UiThread
    public UserWalletInfoLayout_ViewBinding(UserWalletInfoLayout target) {
        this(target, target);
    }

    @UiThread
    public UserWalletInfoLayout_ViewBinding(UserWalletInfoLayout target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view is not a TextView, and the quoted
        // field name appears in that error.
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserWalletInfoLayout target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPrice = null;
        target.mTvTitle = null;
    }
}
