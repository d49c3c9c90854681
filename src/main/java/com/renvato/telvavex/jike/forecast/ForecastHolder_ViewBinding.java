/*
 * Binds ForecastHolder's thirteen annotated fields to views under the given root and clears the
 * same thirteen on unbind. Typed fields go through findRequiredViewAsType and plain View fields
 * through findRequiredView. Either one throws during construction if an id is absent or the view
 * has the wrong class, and the message names the field. The holder's constructor reaches this
 * class through ButterKnife.bind(this, itemView).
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
import com.renvato.telvavex.jike.ui.CircularProgressBar;

public class ForecastHolder_ViewBinding implements Unbinder {
  private ForecastHolder target;

  @UiThread
  public ForecastHolder_ViewBinding(ForecastHolder target, View source) {
    this.target = target;

    target.hit = Utils.findRequiredViewAsType(source, R.id.hit, "field 'hit'", ImageView.class);
    target.imgHasHitPrediction1 = Utils.findRequiredViewAsType(source, R.id.img_has_hit_prediction_1, "field 'imgHasHitPrediction1'", ImageView.class);
    target.tvPrediction1 = Utils.findRequiredViewAsType(source, R.id.tv_prediction_1, "field 'tvPrediction1'", TextView.class);
    target.imgHasHitPrediction2 = Utils.findRequiredViewAsType(source, R.id.img_has_hit_prediction_2, "field 'imgHasHitPrediction2'", ImageView.class);
    target.tvPrediction2 = Utils.findRequiredViewAsType(source, R.id.tv_prediction_2, "field 'tvPrediction2'", TextView.class);
    // forecast_rate is bound as a plain View, so no class check is made for it.
    target.forecastRateView = Utils.findRequiredView(source, R.id.forecast_rate, "field 'forecastRateView'");
    target.forecastName = Utils.findRequiredViewAsType(source, R.id.tv_forecast_name, "field 'forecastName'", TextView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.tvForecastHitRate = Utils.findRequiredViewAsType(source, R.id.tv_forecast_hit_rate, "field 'tvForecastHitRate'", TextView.class);
    // forecastContainer is one of the views ForecastHolder.setData switches; until that call it
    // keeps the layout's visibility.
    target.forecastContainer = Utils.findRequiredView(source, R.id.forecast_container, "field 'forecastContainer'");
    target.forecastContent = Utils.findRequiredView(source, R.id.forecast_content, "field 'forecastContent'");
    target.forecastBlur = Utils.findRequiredViewAsType(source, R.id.forecast_blur, "field 'forecastBlur'", TextView.class);
    target.noForecastContent = Utils.findRequiredView(source, R.id.no_forecast_content, "field 'noForecastContent'");
  }

  /**
   * May succeed only once: target is nulled first, so a second call throws IllegalStateException.
   * Afterwards setData would dereference null fields, while rootView is not a bound field and
   * keeps its value.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForecastHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hit = null;
    target.imgHasHitPrediction1 = null;
    target.tvPrediction1 = null;
    target.imgHasHitPrediction2 = null;
    target.tvPrediction2 = null;
    target.forecastRateView = null;
    target.forecastName = null;
    target.circularProgressBar = null;
    target.tvForecastHitRate = null;
    target.forecastContainer = null;
    target.forecastContent = null;
    target.forecastBlur = null;
    target.noForecastContent = null;
  }
}
