/*
 * Feeds a list of Card items into rows built from item_forecast_type. Rows are recycled through a
 * ViewHolder kept in the view's tag. Each row shows the card's name, a two-decimal ratio, and a
 * new flag. It also switches between a result panel and a no-result panel depending on whether the
 * ratio is zero.
 */
package com.renvato.telvavex.jike.forecast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.ExBaseAdapter;
import com.renvato.telvavex.jike.match.entity.Card;

public class ForecastTypeAdapter extends ExBaseAdapter<Card> {


    public ForecastTypeAdapter(Context context){
        super(context);

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled view already holds its ViewHolder in its tag, so inflation and binding only
        // happen for fresh rows.
        if (null == view) {
            view = inflater.inflate(R.layout.item_forecast_type, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final Card entity = getItem(position);
        holder.tvForecastName.setText(entity.attribute.name);
        float f = entity.attribute.ratio;
        // A ratio of exactly zero counts as no result: the no-result panel is shown and the result
        // panel is removed from layout.
        if (f == 0) {
            holder.result.setVisibility(View.GONE);
            holder.noResult.setVisibility(View.VISIBLE);
        } else {
            holder.result.setVisibility(View.VISIBLE);
            holder.noResult.setVisibility(View.GONE);
        }
        // The text is set even when its panel is hidden; for example, a ratio of 1.5 becomes
        // "1.50万".
        holder.tvForecastHitRate.setText(String.format("%.2f万", f));
        // INVISIBLE keeps the flag's space, so row layout does not shift between new and old
        // cards.
        holder.imgNewFlag.setVisibility(entity.isNews() ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding; noResult and result are
     * plain Views whose visibility getView toggles.
     */
    static class ViewHolder {
        @BindView(R.id.tv_forecast_name)
        TextView tvForecastName;
        @BindView(R.id.tv_forecast_hit_rate)
        TextView tvForecastHitRate;
        @BindView(R.id.img_new_flag)
        ImageView imgNewFlag;
        @BindView(R.id.no_result)
        View noResult;
        @BindView(R.id.result)
        View result;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
