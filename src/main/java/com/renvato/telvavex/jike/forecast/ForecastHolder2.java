/*
 * Fills one ticket forecast row from a TicketInfo. What it reveals depends on sport type, the
 * single-match flag, payment, purchase, forecast availability, finish state and login. setData
 * runs as a chain of early returns. Finished single matches outside "bk" are hidden, details are
 * masked for unpaid tickets, and everything is masked when no forecast exists yet. Otherwise the
 * row shows the hit mark for finished tickets or a confidence rating for open ones. Inside
 * AlgorithmActivity the author link and its triangle icon are turned off.
 */
package com.renvato.telvavex.jike.forecast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.User;
import com.hedgehog.ratingbar.RatingBar;

public class ForecastHolder2 {
    @BindView(R.id.ticket_forecast)
    View container;

    @BindView(R.id.forecast_type)
    TextView forecastType;

    @BindView(R.id.forecast_algorithm)
    TextView forecastAlgorithm;

    @BindView(R.id.forecast_odds)
    TextView forecastOdds;

    @BindView(R.id.forecast_rate)
    View forecastRate;

    @BindView(R.id.hit)
    ImageView hit;

    @BindView(R.id.author_area)
    View authorArea;

    @BindView(R.id.forecast_confidence)
    RatingBar ratingBar;

    View rootView;

    Context context;

    @BindView(R.id.forecast_hide_rate)
    View forecasthideRate;

    @BindView(R.id.cannot_look)
    TextView cannotLook;

    Drawable hotDrawable;

    /**
     * Binds child views before any setData call. context comes from the row view, and setData
     * tests it against AlgorithmActivity.
     */
    public ForecastHolder2(View rootView) {
        this.rootView = rootView;
        context = rootView.getContext();
        ButterKnife.bind(this, rootView);

        hotDrawable = context.getResources().getDrawable(R.drawable.ic_hot);
    }

    public View getView() {
        return rootView;
    }

    public void setData(TicketInfo ticket) {
        // 定胆
        if (!ticket.play_type.equals("bk") && ticket.isSingleMatch()) {
            // A free single match is shown until it ends, and a paid one is shown only when bought
            // and not ended. A finished single match returns here with the container hidden; an
            // unfinished one falls through to the full fill below.
            if (!ticket.isNeedPay()) {
                container.setVisibility(ticket.isEnd() ? View.GONE : View.VISIBLE);
            } else {
                container.setVisibility(ticket.isBuy() && !ticket.isEnd() ? View.VISIBLE : View.GONE);
            }

            if (ticket.isEnd()) return;
        }

        // Each path past the single-match check starts visible, so a row hidden by an earlier call
        // is shown again.
        container.setVisibility(View.VISIBLE);
        // No triangle icon is used inside AlgorithmActivity; elsewhere the icon is placed after
        // the author name.
        Drawable drawable = context instanceof AlgorithmActivity ? null : context.getResources().getDrawable(R.drawable.ic_triangle);
        forecastAlgorithm.setText(ticket.author);

        // Setting the listener to null inside AlgorithmActivity also drops any listener set on
        // this view by an earlier call.
        if (!(context instanceof AlgorithmActivity)) {
            authorArea.setOnClickListener(v -> {
                AlgorithmActivity.start(context, ticket.author, ticket.author);
            });
        } else {
            authorArea.setOnClickListener(null);
        }

        // 没买，不显示详情
        if (ticket.isNeedPay() && !ticket.isBuy()) {
            // Unpaid tickets show only the forecast type. Odds are masked and the rate and hit
            // views are hidden. The icon step below is skipped, so any icon from an earlier call
            // stays.
            forecastType.setText(ticket.getForecastType());
            forecastOdds.setText(R.string.forecast_hide_content);
            forecastRate.setVisibility(View.GONE);
            hit.setVisibility(View.GONE);
            forecasthideRate.setVisibility(View.VISIBLE);
            return;
        }

        forecastAlgorithm.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // 没有预测，不显示详情
        if (!ticket.hasForecast() && !ticket.isEnd()) {
            // With no forecast and the match not ended, the author name, its icon and its click
            // listener are cleared as well.
            forecastType.setText(R.string.forecast_hide_content);
            forecastOdds.setText(R.string.forecast_hide_content);
            forecastAlgorithm.setText(R.string.forecast_hide_content);
            forecastAlgorithm.setCompoundDrawables(null, null, null, null);
            authorArea.setOnClickListener(null);
            forecastRate.setVisibility(View.GONE);
            hit.setVisibility(View.GONE);
            forecasthideRate.setVisibility(View.VISIBLE);
            return;
        }

        forecasthideRate.setVisibility(View.GONE);

        // Finished tickets encode isRight == 1 in the hit view's selected state. Open tickets
        // scale ratio to stars: 100 gives 5 stars and 60 gives 3.
        if (ticket.isEnd()) {
            hit.setSelected(ticket.isRight == 1);
            forecastRate.setVisibility(View.GONE);
            hit.setVisibility(View.VISIBLE);
        } else {
            ratingBar.setStar(ticket.ratio * 5f / 100);
            forecastRate.setVisibility(View.VISIBLE);
            hit.setVisibility(View.GONE);
        }

        forecastType.setText(ticket.getForecastType());

        // Logged-out users see masked odds and a notice instead of the rating until the match
        // ends; finished tickets show odds to everyone.
        boolean hide = User.getCurrentUser() == null && !ticket.isEnd();
        if (hide) {
            forecastOdds.setText(R.string.forecast_hide_content);
            cannotLook.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        } else {
            forecastOdds.setText(ticket.getRateInfo());
            cannotLook.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
        }

        // A finished, correct ticket replaces the odds text with finalRate to two decimals, so 1.5
        // shows as "1.50".
        if (ticket.isEnd() && ticket.isRight == 1) {
            forecastOdds.setText(String.format("%.2f", ticket.finalRate));
        }

    }
}
