/*
 * Binds the activity's four view fields by looking each id up under a root view; the lookup throws
 * if a view is missing or has the wrong type. unbind() clears those fields and the held activity,
 * and a second call throws.
 */
package com.renvato.telvavex.jike.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RechargeDiscountActivity_ViewBinding implements Unbinder {
  private RechargeDiscountActivity target;

  /**
   * Uses the window's decor view as the root, so the whole content hierarchy is searched.
   */
  @UiThread public RechargeDiscountActivity_ViewBinding(RechargeDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public RechargeDiscountActivity_ViewBinding(RechargeDiscountActivity target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCurrentJingcaibi = Utils.findRequiredViewAsType(source, R.id.tv_current_jingcaibi, "field 'tvCurrentJingcaibi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    RechargeDiscountActivity target = this.target;
    // Clearing target first makes the binding usable for only one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvPhone = null;
    target.tvCurrentJingcaibi = null;
    target.recyclerView = null;
  }
}
