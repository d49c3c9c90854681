/*
 * Binds the key and value text views of a detail-row holder from its item view, and clears them
 * again on unbind. WithDrawDepositDetailViewBinder.ViewHolder gets these bindings through
 * ButterKnife.bind in its constructor.
 */
package com.renvato.telvavex.jike.bank.withdrawComplete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class WithDrawDepositDetailViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private WithDrawDepositDetailViewBinder.ViewHolder target;

    @UiThread
    public WithDrawDepositDetailViewBinder$ViewHolder_ViewBinding(WithDrawDepositDetailViewBinder.ViewHolder target, View source) {
        // Kept so that unbind can null the holder's fields; it is set to null again once unbind
        // runs.
        this.target = target;

        target.mTvTextKey = Utils.findRequiredViewAsType(source, R.id.tv_text_key, "field 'mTvTextKey'", TextView.class);
        target.mTvTextValue = Utils.findRequiredViewAsType(source, R.id.tv_text_value, "field 'mTvTextValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawDepositDetailViewBinder.ViewHolder target = this.target;
        // A second unbind on the same binding throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTextKey = null;
        target.mTvTextValue = null;
    }
}
