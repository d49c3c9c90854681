/*
 * Binds one ReviewDataDetail row: a play-type label, then win, draw and lose odds with counts from
 * same-odds history, and their probabilities. onCreateViewHolder inflates the row and gives its
 * title column the measured height of the data area. onBindViewHolder fills the texts and makes a
 * click open HistorySameOddsActivity. It then picks either the no-data state or the
 * highlighted-top state. Each color helper sets both the odds text and the probability text of one
 * outcome.
 */
package com.renvato.telvavex.jike.review.list.total.item;

import android.content.Context;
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
import com.renvato.telvavex.jike.review.data.Odds;
import com.renvato.telvavex.jike.review.data.ReviewDataDetail;
import com.renvato.telvavex.jike.review.history.HistorySameOddsActivity;

import me.drakeet.multitype.ItemViewBinder;

public class ReviewDetailDataBinder extends ItemViewBinder<ReviewDataDetail, ReviewDetailDataBinder.ViewHolder> {

    /**
     * Shared by every holder this binder creates: measured once, then reused. If the measurement
     * itself returns 0, it is measured again on the next creation.
     */
    private int mTittleLayoutHeight;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_review_data_detail_199, parent, false);
        ViewHolder holder = new ViewHolder(view);
        if (mTittleLayoutHeight == 0) {
            // A spec of 0 is MeasureSpec UNSPECIFIED with size 0, so this gives the data area's
            // natural height before layout.
            holder.mLlData.measure(0, 0);
            mTittleLayoutHeight = holder.mLlData.getMeasuredHeight();
        }
        // Gives the title column the same height as the data area before the row is attached.
        holder.mLlDataTittle.getLayoutParams().height = mTittleLayoutHeight;
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ReviewDataDetail data) {
        // Play type 549 takes the non-handicap path; every other value is treated as handicap.
        boolean isNonHandicap = data.getPlayType() == 549;
        // Handicap example: fixedodds 1.0 gives 让球(+1) and -1.0 gives 让球(-1). The cast truncates,
        // so 0.5 gives 让球(0).
        holder.mTvType.setText(isNonHandicap ? "非让球" : "让球" + ((int) data.getFixedodds() > 0 ? "(+" : "(") + (int) data.getFixedodds() + ")");

        // Requires match info, odds and sameodds to be present. The non-handicap path reads
        // had_count and the h, d and a rates; the handicap path reads hhad_count and the hh, hd
        // and ha rates.
        Odds.Sameodds sameodds = data.getMatchInfo().getOdds().getSameodds();
        float hadCount = isNonHandicap ? sameodds.getHad_count() : sameodds.getHhad_count();
        float HWinLuc = isNonHandicap ? sameodds.getH_rate() : sameodds.getHh_rate();
        // The count is the total times the rate, rounded. For example, 20 at rate 0.35 gives 7,
        // shown as 1.85（7胜） when the odds are 1.85.
        int winCount = Math.round(hadCount * HWinLuc );
        holder.mTvWinOdds.setText(String.format("%.2f", data.getH()) + "（" + winCount + "胜）");
        // A rate of exactly 0 shows "--". Otherwise it is scaled to a percent with two decimals,
        // so 0.4567 becomes 45.67%.
        holder.mTvWinProbability.setText(data.getH_rate() == 0 ? "--" : String.format("%.2f", data.getH_rate() * 100) + "%");

        float HDrawLuc = isNonHandicap ? sameodds.getD_rate() : sameodds.getHd_rate();
        int drawCount = Math.round(hadCount * HDrawLuc);
        holder.mTvDrawOdds.setText(String.format("%.2f", data.getD()) + "（" + drawCount + "平）");
        holder.mTvDrawProbability.setText(data.getD_rate() == 0 ? "--" : String.format("%.2f", data.getD_rate() * 100) + "%");

        float HLoseLuc = isNonHandicap ? sameodds.getA_rate() : sameodds.getHa_rate();
        int loseCount = Math.round(hadCount * HLoseLuc);
        holder.mTvLoseOdds.setText(String.format("%.2f", data.getA()) + "（" + loseCount + "负）");
        holder.mTvLoseProbability.setText(data.getA_rate() == 0 ? "--" : String.format("%.2f", data.getA_rate() * 100) + "%");

        holder.itemView.setOnClickListener(v -> HistorySameOddsActivity.start(holder.context, data.getPlayType(), data.getMatchInfo()));
        // All three rates zero means no data. Both branches set every outcome's color and the
        // visibility, because a recycled holder would otherwise keep the previous row's state.
        if (data.getH_rate() == 0 && data.getD_rate() == 0 && data.getA_rate() == 0) {
            setNoData(holder);
            setWinTextColor(holder, R.color.Grey_FF818181);
            setDrawTextColor(holder, R.color.Grey_FF818181);
            setLoseTextColor(holder, R.color.Grey_FF818181);
        } else {
            setTopData(holder, data);
        }
    }

    private void setNoData(ViewHolder holder) {
        holder.mTvNoData.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the probability row's space, so the row does not shift.
        holder.mLlProbability.setVisibility(View.INVISIBLE);
    }

    private void setTopData(ViewHolder holder, ReviewDataDetail data) {
        holder.mTvNoData.setVisibility(View.INVISIBLE);
        holder.mLlProbability.setVisibility(View.VISIBLE);
        // Top type 1, 2 or 3 marks win, draw or lose in red_theme; any other value leaves all
        // three grey.
        switch (data.getRateTopType()) {
            case 1:
                setWinTextColor(holder, R.color.red_theme);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
            case 2:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.red_theme);
                setLoseTextColor(holder, R.color.Grey_FF818181);
                break;
            case 3:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.red_theme);
                break;
            default:
                setWinTextColor(holder, R.color.Grey_FF818181);
                setDrawTextColor(holder, R.color.Grey_FF818181);
                setLoseTextColor(holder, R.color.Grey_FF818181);
        }
    }

    private void setWinTextColor(ViewHolder holder, int colorRes) {
        setTextViewColor(holder.mTvWinOdds, colorRes);
        setTextViewColor(holder.mTvWinProbability, colorRes);
    }

    private void setDrawTextColor(ViewHolder holder, int colorRes) {
        setTextViewColor(holder.mTvDrawOdds, colorRes);
        setTextViewColor(holder.mTvDrawProbability, colorRes);
    }

    private void setLoseTextColor(ViewHolder holder, int colorRes) {
        setTextViewColor(holder.mTvLoseOdds, colorRes);
        setTextViewColor(holder.mTvLoseProbability, colorRes);
    }

    private void setTextViewColor(TextView tv, int colorRes) {
        tv.setTextColor(tv.getResources().getColor(colorRes));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;

        @BindView(R.id.layout_odds_and_probability_tittle)
        ViewGroup mLlDataTittle;

        @BindView(R.id.layout_today_review_odds)
        ViewGroup mOddsLayout;

        @BindView(R.id.layout_today_review_probability)
        ViewGroup mProbabilityLayout;

        @BindView(R.id.tv_win_odds)
        TextView mTvWinOdds;

        @BindView(R.id.tv_draw_odds)
        TextView mTvDrawOdds;

        @BindView(R.id.tv_lose_odds)
        TextView mTvLoseOdds;

        @BindView(R.id.tv_win_probability)
        TextView mTvWinProbability;

        @BindView(R.id.tv_draw_probability)
        TextView mTvDrawProbability;

        @BindView(R.id.tv_lose_probability)
        TextView mTvLoseProbability;

        @BindView(R.id.ll_probability)
        LinearLayout mLlProbability;

        @BindView(R.id.tv_no_data)
        TextView mTvNoData;

        @BindView(R.id.ll_data)
        LinearLayout mLlData;

        @BindView(R.id.iv_arrow_right)
        ImageView mIvArrowRight;

        /**
         * Kept for the click listener, which starts HistorySameOddsActivity from this holder's
         * context.
         */
        Context context;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through ReviewDetailDataBinder$ViewHolder_ViewBinding;
            // they are usable once this returns.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }
}
