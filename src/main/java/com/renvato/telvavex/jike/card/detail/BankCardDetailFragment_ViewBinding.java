/*
 * Assigns BankCardDetailFragment's three TextView fields from a root view and nulls them again on
 * unbind. There is no click handling, so unbind only clears the fields; calling it a second time
 * throws IllegalStateException.
 */
package com.renvato.telvavex.jike.card.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class BankCardDetailFragment_ViewBinding implements Unbinder {
  private BankCardDetailFragment target;

  @UiThread
  public BankCardDetailFragment_ViewBinding(BankCardDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so the layout must
    // contain all three ids.
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvHandlingCharge = Utils.findRequiredViewAsType(source, R.id.tv_handling_charge, "field 'mTvHandlingCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBank = null;
    target.mTvPhone = null;
    target.mTvHandlingCharge = null;
  }
}
