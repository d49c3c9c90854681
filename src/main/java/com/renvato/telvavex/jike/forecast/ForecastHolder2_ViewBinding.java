/*
 * Binds ForecastHolder2's annotated fields to views found under the given root and clears them on
 * unbind. Plain View fields use findRequiredView and typed fields use findRequiredViewAsType. A
 * missing id or a wrong view class therefore fails during construction, and the message names the
 * field. The only constructor takes a root, matching the holder's ButterKnife.bind(this, rootView)
 * call.
 */
package com.renvato.telvavex.jike.forecast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.hedgehog.ratingbar.RatingBar;

public class ForecastHolder2_ViewBinding implements Unbinder {
  private ForecastHolder2 target;

  @UiThread
  public ForecastHolder2_ViewBinding(ForecastHolder2 target, View source) {
    this.target = target;

    // container is the ticket_forecast view that setData shows or hides as a whole.
    target.container = Utils.findRequiredView(source, R.id.ticket_forecast, "field 'container'");
    target.forecastType = Utils.findRequiredViewAsType(source, R.id.forecast_type, "field 'forecastType'", TextView.class);
    target.forecastAlgorithm = Utils.findRequiredViewAsType(source, R.id.forecast_algorithm, "field 'forecastAlgorithm'", TextView.class);
    target.forecastOdds = Utils.findRequiredViewAsType(source, R.id.forecast_odds, "field 'forecastOdds'", TextView.class);
    target.forecastRate = Utils.findRequiredView(source, R.id.forecast_rate, "field 'forecastRate'");
    target.hit = Utils.findRequiredViewAsType(source, R.id.hit, "field 'hit'", ImageView.class);
    target.authorArea = Utils.findRequiredView(source, R.id.author_area, "field 'authorArea'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.forecast_confidence, "field 'ratingBar'", RatingBar.class);
    target.forecasthideRate = Utils.findRequiredView(source, R.id.forecast_hide_rate, "field 'forecasthideRate'");
    target.cannotLook = Utils.findRequiredViewAsType(source, R.id.cannot_look, "field 'cannotLook'", TextView.class);
  }

  /**
   * May succeed only once: target is nulled before the fields, so a repeat call throws
   * IllegalStateException. The holder's bound fields are null afterwards, so setData must not run
   * after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForecastHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.forecastType = null;
    target.forecastAlgorithm = null;
    target.forecastOdds = null;
    target.forecastRate = null;
    target.hit = null;
    target.authorArea = null;
    target.ratingBar = null;
    target.forecasthideRate = null;
    target.cannotLook = null;
  }
}
