/*
 * Wraps a forecast item view. The constructor binds its child views and resolves three text colors
 * from resources. setData records the current user, then leaves the forecast container hidden and
 * the no-forecast placeholder shown; hide removes the whole item from layout. The two private
 * helpers pick a prediction's text color from its hit state and its text from whether data is
 * present.
 */
package com.renvato.telvavex.jike.forecast;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.ForecastData;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.ui.CircularProgressBar;

public class ForecastHolder {
    @BindView(R.id.hit)
    ImageView hit;

    @BindView(R.id.img_has_hit_prediction_1)
    ImageView imgHasHitPrediction1;

    @BindView(R.id.tv_prediction_1)
    TextView tvPrediction1;

    @BindView(R.id.img_has_hit_prediction_2)
    ImageView imgHasHitPrediction2;

    @BindView(R.id.tv_prediction_2)
    TextView tvPrediction2;

    @BindView(R.id.forecast_rate)
    View forecastRateView;

    @BindView(R.id.tv_forecast_name)
    TextView forecastName;

    @BindView(R.id.circularProgressBar)
    CircularProgressBar circularProgressBar;

    @BindView(R.id.tv_forecast_hit_rate)
    TextView tvForecastHitRate;

    @BindView(R.id.forecast_container)
    View forecastContainer;

    @BindView(R.id.forecast_content)
    View forecastContent;

    @BindView(R.id.forecast_blur)
    TextView forecastBlur;

    @BindView(R.id.no_forecast_content)
    View noForecastContent;

    View rootView;

    Context context;

    int colorNone;
    int colorHad;
    int colorHit;

    User currentUser;

    int contentLayoutId = R.layout.include_forecast_content;

    /**
     * Colors are read once here from the item view's context. ButterKnife.bind must run before any
     * bound field is used.
     */
    public ForecastHolder(View itemView) {
        this.rootView = itemView;
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);

        colorNone = context.getResources().getColor(R.color.forecast_none);
        colorHad = context.getResources().getColor(R.color.forecast_had);
        colorHit = context.getResources().getColor(R.color.forecast_hit);
    }


    /**
     * A hit always gets colorHit. Otherwise non-null data gets colorHad and null data gets
     * colorNone; for example, hasHit false with non-null data gives colorHad.
     */
    private void setForecastDataColor(boolean hasHit, ForecastData forecastData, TextView tv) {
        if (hasHit) {
            tv.setTextColor(colorHit);
        } else {
            if (forecastData != null)
                tv.setTextColor(colorHad);
            else
                tv.setTextColor(colorNone);
        }
    }

    /**
     * Null data shows the "—/—" placeholder instead of content.
     */
    private void setForecastDataView(ForecastData forecastData, TextView tv) {
        if (forecastData != null)
            tv.setText(forecastData.getContent());
        else
            tv.setText("—/—");
    }

    /**
     * Returns 0 until the root view has been laid out.
     */
    public int getViewHeight() {
        return rootView.getHeight();
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public void setData(Match detail) {
        currentUser = User.getCurrentUser();
        forecastContainer.setVisibility(View.VISIBLE);
        // This GONE is the state that remains after the call, so the placeholder below is what the
        // user sees.
        forecastContainer.setVisibility(View.GONE);
        noForecastContent.setVisibility(View.VISIBLE);
    }

}
