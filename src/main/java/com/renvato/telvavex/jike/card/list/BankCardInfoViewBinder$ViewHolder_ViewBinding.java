/*
 * Sets the four view fields of BankCardInfoViewBinder.ViewHolder from its item view and nulls them
 * in unbind. The ViewHolder constructor's ButterKnife.bind call creates this binding, so the
 * fields are filled as soon as a holder exists.
 */
package com.renvato.telvavex.jike.card.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class BankCardInfoViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already used.
   */
  private BankCardInfoViewBinder.ViewHolder target;

  @UiThread
  public BankCardInfoViewBinder$ViewHolder_ViewBinding(BankCardInfoViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
    // type, so item_card_info must contain all four views.
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mRlCardInfo = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'mRlCardInfo'", RelativeLayout.class);
    target.mTvBankLastNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_last_num, "field 'mTvBankLastNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardInfoViewBinder.ViewHolder target = this.target;
    // Calling unbind again on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mRlCardInfo = null;
    target.mTvBankLastNum = null;
  }
}
