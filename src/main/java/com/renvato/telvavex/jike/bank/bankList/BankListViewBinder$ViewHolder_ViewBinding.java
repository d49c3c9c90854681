/*
 * Connects the three view fields of BankListViewBinder.ViewHolder to views in an item layout, and
 * clears them again. The constructor looks up each id in the source view and casts it, failing
 * through Utils if a view is absent or of the wrong type. unbind nulls the same fields and can
 * succeed only once per instance.
 */
package com.renvato.telvavex.jike.bank.bankList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class BankListViewBinder$ViewHolder_ViewBinding implements Unbinder {


    private BankListViewBinder.ViewHolder target;


    @UiThread
    public BankListViewBinder$ViewHolder_ViewBinding(BankListViewBinder.ViewHolder
                                                             target, View source) {
        this.target = target;
        target.mIvBank = Utils
                .findRequiredViewAsType(source, R.id.iv_bank,
                        "field 'mIvBank'", ImageView.class);
        target.mTvBankName = Utils
                .findRequiredViewAsType(source, R.id.tv_bank_name,
                        "field 'mTvBankName'", TextView.class);
        target.mIvSelect = Utils.findRequiredViewAsType(source,
                R.id.iv_select,
                "field 'mIvSelect'",
                ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BankListViewBinder.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, rather than doing nothing.
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        this.target = null;

        target.mIvBank = null;
        target.mTvBankName = null;
        target.mIvSelect = null;
    }
}
