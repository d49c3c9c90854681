/*
 * Renders one ProbabilityRank of a multitype list as a row showing a type label, match number,
 * league, team names, a percentage and a win/draw/loss count, or placeholders when the item has no
 * data. onCreateViewHolder inflates the row and sets the width of the match-battle block from the
 * probability block's measured height. That height is cached in a field shared by every holder
 * this binder creates. onBindViewHolder sets text and visibility in both directions on every bind,
 * because recycled holders keep earlier state. A tap opens HistorySameOddsActivity only for items
 * with data.
 */
package com.renvato.telvavex.jike.review.list.rank.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.constant.MatchConstant;
import com.renvato.telvavex.jike.review.data.Odds;
import com.renvato.telvavex.jike.review.data.ProbabilityRank;
import com.renvato.telvavex.jike.review.history.HistorySameOddsActivity;

import me.drakeet.multitype.ItemViewBinder;

public class HighProbabilityReviewDataViewBinder extends ItemViewBinder<ProbabilityRank, HighProbabilityReviewDataViewBinder.ViewHolder> {

    /**
     * Measured height of the probability layout. It is taken from the first holder created and
     * reused for all later ones; 0 means it has not been measured yet.
     */
    private int mMatchLayoutHeight;

    @Override
    @NonNull
    protected HighProbabilityReviewDataViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_review_data_199, parent, false);
        HighProbabilityReviewDataViewBinder.ViewHolder viewHolder = new HighProbabilityReviewDataViewBinder.ViewHolder(root);

        // measure(0, 0) passes UNSPECIFIED specs, so the layout reports its natural height. The
        // battle block's width is then set to that height before the row is attached.
        if (mMatchLayoutHeight == 0) {
            viewHolder.mLayoutProbability.measure(0, 0);
            mMatchLayoutHeight = viewHolder.mLayoutProbability.getMeasuredHeight();
        }
        viewHolder.mMatchBattle.getLayoutParams().width = mMatchLayoutHeight;
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull HighProbabilityReviewDataViewBinder.ViewHolder holder, @NonNull ProbabilityRank probabilityRank) {
        // A play type of 549 selects the had_* count and the h/d/a rates below. Any other value
        // selects the hhad_* count and the hh/hd/ha rates, and adds the "让" prefix to the type
        // label.
        boolean isHad = probabilityRank.getPlayType() == 549;

        String text = isHad ? "" : "让";
        text += MatchConstant.sCommonResultStrMap.get(probabilityRank.getResultType());
        holder.mTvType.setText(text);

        // The week and league texts are set before the branch, so they hold this item's values in
        // both cases, even when hidden.
        holder.mTvWeek.setText(probabilityRank.getMatchInfo().getNum());
        holder.mTvLeague.setText(probabilityRank.getMatchInfo().getL_cn_abbr());

        // Both branches set the same five visibilities with opposite values, so a recycled row is
        // fully reset whichever case it showed before.
        if (probabilityRank.isNoData()) {
            holder.mTvWeek.setVisibility(View.INVISIBLE);
            holder.mTvLeague.setVisibility(View.INVISIBLE);
            holder.mRlMatch.setVisibility(View.INVISIBLE);
            holder.mIvArrowRight.setVisibility(View.INVISIBLE);
            holder.mTvNoData.setVisibility(View.VISIBLE);
            holder.mTvProbability.setText("--");
            // The placeholder "--" is drawn without fake bold; the data branch turns it back on.
            holder.mTvProbability.getPaint().setFakeBoldText(false);
            holder.mTvStatistics.setText("--");
        } else {
            holder.mTvHomeTeamName.setText(probabilityRank.getMatchInfo().getH_cn_abbr());
            holder.mTvGuestName.setText(probabilityRank.getMatchInfo().getA_cn_abbr());

            Odds.Sameodds sameodds = probabilityRank.getMatchInfo().getOdds().getSameodds();
            // Each count is the total times one rate, rounded on its own. For example, total 10
            // with rates 0.5, 0.3 and 0.2 gives 5, 3 and 2, shown as "5胜 3平 2负".
            float total = isHad ? sameodds.getHad_count() : sameodds.getHhad_count();
            int win = Math.round(total * (isHad ? sameodds.getH_rate() : sameodds.getHh_rate()));
            int level = Math.round(total * (isHad ? sameodds.getD_rate() : sameodds.getHd_rate()));
            int lose = Math.round(total * (isHad ? sameodds.getA_rate() : sameodds.getHa_rate()));
            holder.mTvStatistics.setText(win + "胜 " + level + "平 " + lose + "负");

            holder.mTvWeek.setVisibility(View.VISIBLE);
            holder.mTvLeague.setVisibility(View.VISIBLE);
            holder.mRlMatch.setVisibility(View.VISIBLE);
            holder.mIvArrowRight.setVisibility(View.VISIBLE);
            holder.mTvNoData.setVisibility(View.INVISIBLE);

            // The int cast truncates: a probability of 0.876 gives 87.6 and shows as "87%".
            holder.mTvProbability.setText((int) (probabilityRank.getProbability() * 100) + "%");
            holder.mTvProbability.getPaint().setFakeBoldText(true);
        }

        // A new listener replaces the old one on every bind. It checks isNoData again when tapped,
        // so placeholder rows ignore clicks.
        holder.itemView.setOnClickListener(view -> {
            if (!probabilityRank.isNoData()) {
                HistorySameOddsActivity.start(holder.context, probabilityRank.getPlayType(), probabilityRank.getMatchInfo());
            }
        });
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor. context is the row
     * view's context and is used to start the history activity.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_match)
        RelativeLayout mRlMatch;
        @BindView(R.id.tv_week)
        TextView mTvWeek;
        @BindView(R.id.tv_league)
        TextView mTvLeague;
        @BindView(R.id.tv_no_data)
        TextView mTvNoData;
        @BindView(R.id.tv_home_team_name)
        TextView mTvHomeTeamName;
        @BindView(R.id.tv_vs)
        TextView mTvVs;
        @BindView(R.id.tv_guest_name)
        TextView mTvGuestName;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_probability)
        TextView mTvProbability;
        @BindView(R.id.tv_statistics)
        TextView mTvStatistics;
        @BindView(R.id.iv_arrow_right)
        ImageView mIvArrowRight;
        @BindView(R.id.layout_match_battle)
        ViewGroup mMatchBattle;
        @BindView(R.id.layout_probability)
        ViewGroup mLayoutProbability;

        Context context;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();
        }
    }
}
