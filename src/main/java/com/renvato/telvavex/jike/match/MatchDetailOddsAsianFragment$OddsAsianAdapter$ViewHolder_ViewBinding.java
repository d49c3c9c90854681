/*
 * Binds one odds list row's company label and six odds views into the row's ViewHolder and clears
 * them again on unbind. No listeners are attached, so unbinding only nulls fields. The target
 * reference doubles as the bound or unbound flag: it is set in the constructor and cleared in
 * unbind().
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.telvavex.basketballmodule.ui.OddsTextView;

public class MatchDetailOddsAsianFragment$OddsAsianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchDetailOddsAsianFragment.OddsAsianAdapter.ViewHolder target;

  @UiThread
  public MatchDetailOddsAsianFragment$OddsAsianAdapter$ViewHolder_ViewBinding(MatchDetailOddsAsianFragment.OddsAsianAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class; the six
    // odds columns must be OddsTextView views in the row layout.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.odds1Start = Utils.findRequiredViewAsType(source, R.id.odds1_start, "field 'odds1Start'", OddsTextView.class);
    target.odds1 = Utils.findRequiredViewAsType(source, R.id.odds1, "field 'odds1'", OddsTextView.class);
    target.odds2Start = Utils.findRequiredViewAsType(source, R.id.odds2_start, "field 'odds2Start'", OddsTextView.class);
    target.odds2 = Utils.findRequiredViewAsType(source, R.id.odds2, "field 'odds2'", OddsTextView.class);
    target.odds3Start = Utils.findRequiredViewAsType(source, R.id.odds3_start, "field 'odds3Start'", OddsTextView.class);
    target.odds3 = Utils.findRequiredViewAsType(source, R.id.odds3, "field 'odds3'", OddsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailOddsAsianFragment.OddsAsianAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.odds1Start = null;
    target.odds1 = null;
    target.odds2Start = null;
    target.odds2 = null;
    target.odds3Start = null;
    target.odds3 = null;
  }
}
