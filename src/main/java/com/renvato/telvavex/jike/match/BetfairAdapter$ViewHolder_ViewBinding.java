/*
 * Binds and unbinds the eight text fields of the Betfair list row holder. The constructor looks up
 * each field in the row view by resource id and stores it on the holder. unbind clears the stored
 * target first and then nulls every field, so each binding can be unbound once.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class BetfairAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BetfairAdapter.ViewHolder target;

  @UiThread
  public BetfairAdapter$ViewHolder_ViewBinding(BetfairAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field if the id is missing from the
    // row view, so the row layout must contain all eight ids as text views.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvTotalVolume = Utils.findRequiredViewAsType(source, R.id.tv_total_volume, "field 'tvTotalVolume'", TextView.class);
    target.tvMainCapital = Utils.findRequiredViewAsType(source, R.id.tv_main_capital, "field 'tvMainCapital'", TextView.class);
    target.tvMarketIndex = Utils.findRequiredViewAsType(source, R.id.tv_market_index, "field 'tvMarketIndex'", TextView.class);
    target.tvHotCold = Utils.findRequiredViewAsType(source, R.id.tv_hot_cold, "field 'tvHotCold'", TextView.class);
    target.tvKelly = Utils.findRequiredViewAsType(source, R.id.tv_kelly, "field 'tvKelly'", TextView.class);
    target.tvBetfairP = Utils.findRequiredViewAsType(source, R.id.tv_betfairP, "field 'tvBetfairP'", TextView.class);
    target.tvProfitLoss = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss, "field 'tvProfitLoss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetfairAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
    target.tvTotalVolume = null;
    target.tvMainCapital = null;
    target.tvMarketIndex = null;
    target.tvHotCold = null;
    target.tvKelly = null;
    target.tvBetfairP = null;
    target.tvProfitLoss = null;
  }
}
