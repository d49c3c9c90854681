/*
 * Binds a ReviewDataDetail to a row that shows a play type label and three odds and probability
 * pairs for win, draw and lose. onCreateViewHolder inflates the row and the ViewHolder fills its
 * view fields. onBindViewHolder then sets the texts and a click that opens HistorySameOddsActivity
 * with the item's play type and match info. Last, it shows either the no-data placeholder or the
 * data block. When data is shown, setTopData reads the rate top type and uses the three column
 * helpers to paint one column red and the rest grey, coloring both the odds and the probability
 * text of each column.
 */
package com.renvato.telvavex.jike.review.list.total.item;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.review.data.ReviewDataDetail;
import com.renvato.telvavex.jike.review.history.HistorySameOddsActivity;
import com.renvato.telvavex.jike.ui.OddsAndProbabilityLayout;

import me.drakeet.multitype.ItemViewBinder;

public class ReviewDetailDataBinder198
        extends ItemViewBinder<ReviewDataDetail, ReviewDetailDataBinder198.ViewHolder> {

    /**
     * Looks the color id up through the TextView's own Resources and applies it as a plain text
     * color.
     */
    private void setTextViewColor(TextView textView, @ColorRes int colorRes) {
        textView.setTextColor(textView.getResources().getColor(colorRes));
    }

    private void setNoData(ViewHolder holder) {
        holder.mTvNoData.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the data block's layout space reserved while the
        // placeholder shows.
        holder.mLlData.setVisibility(View.INVISIBLE);
    }

    /**
     * Rate top type 1 reddens win, 2 draw, 3 lose, and any other value leaves all three grey. Each
     * case sets all three columns, so a recycled holder can't keep the red from an earlier item.
     */
    private void setTopData(ViewHolder holder, ReviewDataDetail item) {
        holder.mTvNoData.setVisibility(View.INVISIBLE);
        holder.mLlData.setVisibility(View.VISIBLE);
        switch (item.getRateTopType()) {
            case 1:
                setWinTextColor(holder, R.color.Red_FFDE553E);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
            case 2:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Red_FFDE553E);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
            case 3:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Red_FFDE553E);
                break;
            default:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
        }
    }

    private void setWinTextColor(ViewHolder holder, @ColorRes int colorRes) {
        setTextViewColor(holder.mWinLayout.getOdds(), colorRes);
        setTextViewColor(holder.mWinLayout.getProbability(), colorRes);
    }

    private void setDrawTextColor(ViewHolder holder, @ColorRes int colorRes) {
        setTextViewColor(holder.mDrawLayout.getOdds(), colorRes);
        setTextViewColor(holder.mDrawLayout.getProbability(), colorRes);
    }

    private void setLoseTextColor(ViewHolder holder, @ColorRes int colorRes) {
        setTextViewColor(holder.mLoseLayout.getOdds(), colorRes);
        setTextViewColor(holder.mLoseLayout.getProbability(), colorRes);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_review_data_detail, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
            @NonNull ReviewDataDetail item) {
        // Only play type 549 gets the first label; any other value gets the second.
        holder.mTvType.setText(item.getPlayType() == 549 ? "非让球" : "让球");
        // Odds use two decimals with the default locale, e.g. 1.856 shows as "1.86".
        holder.mWinLayout.getOdds().setText(String.format("%.2f", item.getH()));
        // The rate is a fraction scaled to percent, e.g. 0.4567 shows as "45.67%". Exactly 0 shows
        // "--".
        holder.mWinLayout.getProbability().setText(item.getH_rate() == 0 ? "--"
                : String.format("%.2f", item.getH_rate() * 100) + "%");
        holder.mDrawLayout.getOdds().setText(String.format("%.2f", item.getD()));
        holder.mDrawLayout.getProbability().setText(item.getD_rate() == 0 ? "--"
                : String.format("%.2f", item.getD_rate() * 100) + "%");
        holder.mLoseLayout.getOdds().setText(String.format("%.2f", item.getA()));
        holder.mLoseLayout.getProbability().setText(item.getA_rate() == 0 ? "--"
                : String.format("%.2f", item.getA_rate() * 100) + "%");
        // The lambda captures this item, so each bind replaces the previous item's listener.
        holder.itemView.setOnClickListener(v -> HistorySameOddsActivity
                .start(holder.context, item.getPlayType(), item.getMatchInfo()));
        // The row counts as empty only when all six numbers are zero. Zero odds with a nonzero
        // rate still show the data block.
        boolean isNoData = item.getH() == 0 && item.getD() == 0 && item.getA() == 0
                && item.getH_rate() == 0 && item.getD_rate() == 0 && item.getA_rate() == 0;
        // Both branches set both visibilities, so a recycled holder never keeps the previous
        // item's state.
        if (isNoData) {
            setNoData(holder);
        } else {
            setTopData(holder, item);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Taken once from the item view at construction and used to start the history screen on
         * click.
         */
        Context context;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_no_data)
        TextView mTvNoData;
        @BindView(R.id.ll_data)
        LinearLayout mLlData;
        @BindView(R.id.iv_arrow_right)
        ImageView mIvArrowRight;
        @BindView(R.id.win_layout)
        OddsAndProbabilityLayout mWinLayout;
        @BindView(R.id.draw_layout)
        OddsAndProbabilityLayout mDrawLayout;
        @BindView(R.id.lose_layout)
        OddsAndProbabilityLayout mLoseLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, so it must run before anything reads
            // those fields.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }
}
