/*
 * Fills DataInfoFragment's seven TextView fields from the fragment's inflated view and nulls them
 * on unbind. Each lookup is by resource id inside the source view. It throws with the field's name
 * when the view is absent or not a TextView, so the layout must contain all seven ids. The
 * fragment keeps the Unbinder that ButterKnife.bind returns and calls unbind from onDestroyView.
 */
package com.renvato.telvavex.jike.match.betfair.betfairInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class DataInfoFragment_ViewBinding implements Unbinder {
  private DataInfoFragment target;

  @UiThread
  public DataInfoFragment_ViewBinding(DataInfoFragment target, View source) {
    this.target = target;

    target.tvTotalvolume = Utils.findRequiredViewAsType(source, R.id.tv_totalvolume, "field 'tvTotalvolume'", TextView.class);
    target.tvMaincapital = Utils.findRequiredViewAsType(source, R.id.tv_maincapital, "field 'tvMaincapital'", TextView.class);
    target.tvMarketindex = Utils.findRequiredViewAsType(source, R.id.tv_marketindex, "field 'tvMarketindex'", TextView.class);
    target.tvColdandheatindex = Utils.findRequiredViewAsType(source, R.id.tv_coldandheatindex, "field 'tvColdandheatindex'", TextView.class);
    target.tvBetfairodds = Utils.findRequiredViewAsType(source, R.id.tv_betfairodds, "field 'tvBetfairodds'", TextView.class);
    target.tvKellyvariance = Utils.findRequiredViewAsType(source, R.id.tv_kellyvariance, "field 'tvKellyvariance'", TextView.class);
    target.tvProfitandlossinndex = Utils.findRequiredViewAsType(source, R.id.tv_profitandlossinndex, "field 'tvProfitandlossinndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataInfoFragment target = this.target;
    // The first unbind clears target, so any second call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalvolume = null;
    target.tvMaincapital = null;
    target.tvMarketindex = null;
    target.tvColdandheatindex = null;
    target.tvBetfairodds = null;
    target.tvKellyvariance = null;
    target.tvProfitandlossinndex = null;
  }
}
