/*
 * Binds the five views of one forecast row into a ForecastTypeAdapter.ViewHolder and later clears
 * them. The constructor looks up each view by id under the row's root view and writes it into the
 * holder's fields. unbind nulls those fields and the stored target, so each binding can be cleared
 * only once.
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

public class ForecastTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ForecastTypeAdapter.ViewHolder target;

  @UiThread
  public ForecastTypeAdapter$ViewHolder_ViewBinding(ForecastTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or the view has another type, so
    // a layout missing any of these ids fails at bind time.
    target.tvForecastName = Utils.findRequiredViewAsType(source, R.id.tv_forecast_name, "field 'tvForecastName'", TextView.class);
    target.tvForecastHitRate = Utils.findRequiredViewAsType(source, R.id.tv_forecast_hit_rate, "field 'tvForecastHitRate'", TextView.class);
    target.imgNewFlag = Utils.findRequiredViewAsType(source, R.id.img_new_flag, "field 'imgNewFlag'", ImageView.class);
    target.noResult = Utils.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.result = Utils.findRequiredView(source, R.id.result, "field 'result'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastTypeAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForecastName = null;
    target.tvForecastHitRate = null;
    target.imgNewFlag = null;
    target.noResult = null;
    target.result = null;
  }
}
