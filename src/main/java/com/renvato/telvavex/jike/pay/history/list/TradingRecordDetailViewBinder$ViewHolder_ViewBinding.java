/*
 * Connects a TradingRecordDetailViewBinder.ViewHolder to its item layout. The constructor looks up
 * five child views by id and assigns them to the holder's fields. unbind then nulls those fields,
 * so the holder no longer references the views.
 */
package com.renvato.telvavex.jike.pay.history.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class TradingRecordDetailViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TradingRecordDetailViewBinder.ViewHolder target;

  @UiThread
  public TradingRecordDetailViewBinder$ViewHolder_ViewBinding(TradingRecordDetailViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if a view id is missing or the
    // view has another type.
    target.mPayGoodName = Utils.findRequiredViewAsType(source, R.id.pay_good_name, "field 'mPayGoodName'", TextView.class);
    target.mPayStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'mPayStatus'", TextView.class);
    target.mPayDate = Utils.findRequiredViewAsType(source, R.id.pay_date, "field 'mPayDate'", TextView.class);
    target.mPayPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'mPayPrice'", TextView.class);
    target.mImgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'mImgArrowRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingRecordDetailViewBinder.ViewHolder target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayGoodName = null;
    target.mPayStatus = null;
    target.mPayDate = null;
    target.mPayPrice = null;
    target.mImgArrowRight = null;
  }
}
