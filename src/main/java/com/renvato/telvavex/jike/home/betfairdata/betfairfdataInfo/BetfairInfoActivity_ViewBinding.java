/*
 * Binds the seven TextView fields of BetfairInfoActivity to their views by id, and clears them
 * again in unbind. Each binding instance can be unbound only once.
 */
package com.renvato.telvavex.jike.home.betfairdata.betfairfdataInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class BetfairInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private BetfairInfoActivity target;

  @UiThread
  public BetfairInfoActivity_ViewBinding(BetfairInfoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched for anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetfairInfoActivity_ViewBinding(BetfairInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView. The quoted text names
    // the field in that error.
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
    BetfairInfoActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so code that runs later must not use them.
    target.tvTotalvolume = null;
    target.tvMaincapital = null;
    target.tvMarketindex = null;
    target.tvColdandheatindex = null;
    target.tvBetfairodds = null;
    target.tvKellyvariance = null;
    target.tvProfitandlossinndex = null;
  }
}
