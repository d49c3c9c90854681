/*
 * Binds rows exactly as the high-probability binder does, then recolors the type, probability and
 * statistics texts with low_probability_text.
 */
package com.renvato.telvavex.jike.review.list.rank.item;

import android.support.annotation.NonNull;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.review.data.ProbabilityRank;

public class LowProbabilityReviewDataViewBinder extends HighProbabilityReviewDataViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull HighProbabilityReviewDataViewBinder.ViewHolder holder, @NonNull ProbabilityRank probabilityRank) {
        // super runs first so the texts are in place. The color is then applied on every bind.
        super.onBindViewHolder(holder, probabilityRank);
        holder.mTvType.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.low_probability_text));
        holder.mTvProbability.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.low_probability_text));
        holder.mTvStatistics.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.low_probability_text));
    }
}
