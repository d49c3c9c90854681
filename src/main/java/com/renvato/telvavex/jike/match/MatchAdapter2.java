/*
 * Shows matches in a RecyclerView using the same row layout as MatchAdapter, with the time column
 * optionally including the date, and reports row taps through a listener. The list can be swapped
 * whole with setMatchList, which refreshes everything, or turned into a new list with animateTo.
 * animateTo removes, adds and then moves items in the adapter's own list, announcing each change
 * so RecyclerView can animate it. The adapter keeps and edits the list reference it was given, so
 * callers see those edits.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.forecast.ForecastHolder;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.utils.DateUtils;

import java.util.List;

public class MatchAdapter2 extends RecyclerView.Adapter<MatchAdapter2.ViewHolder> {

    /**
     * Held by reference, not copied; removeItem, addItem and moveItem change this list in place,
     * so it must be mutable for animateTo.
     */
    List<Match> matches;
    OnItemClickListener itemClickListener;
    /**
     * Taken from the parent in onCreateViewHolder, which always runs before a holder is bound, so
     * it is set by the time Glide uses it.
     */
    Context context;
    /**
     * False with the one-argument constructor, which limits the time column to hours and minutes.
     */
    boolean showDate;

    public void setMatchList(List<Match> matches) {
        this.matches = matches;
        // A full refresh replaces the whole list at once, so no per-item animation is played.
        this.notifyDataSetChanged();
    }

    public MatchAdapter2(List<Match> matches) {
        this.matches = matches;
    }

    public MatchAdapter2(List<Match> matches, boolean showDate) {
        this.matches = matches;
        this.showDate = showDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Passing parent with false gives the row the parent's layout params while leaving
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        long startTime = System.currentTimeMillis();
        final Match match = matches.get(position);
        holder.tvMatchId.setText(match.num);
        holder.tvLeagueName.setText(match.leagueName);
        holder.remindFlag.setVisibility(match.isHasRemind()?View.VISIBLE:View.INVISIBLE);
        holder.singleFixFlag.setVisibility(match.isSingleFix()?View.VISIBLE:View.INVISIBLE);
        // For 19:30 on 7 March, showDate gives "03-07 19:30" and otherwise just "19:30".
        if (showDate) {
            holder.tvMatchTime.setText(DateUtils.formatDateString(match.datetime, "MM-dd HH:mm"));
        } else {
            holder.tvMatchTime.setText(DateUtils.formatDateString(match.datetime, "HH:mm"));
        }
        holder.tvHomeTeamName.setText(match.homeTeamName);
        holder.tvAwayTeamName.setText(match.awayTeamName);

        //这里全部使用glide进行加载
        Glide.with(context).load(match.getHomeTeamLogoThumbUrl()).error(match.getHomeTeamLogoDrawableId()).into(holder.imgHomeTeamLogo);
        // Thumbnail URLs are used here, and the match's drawable is shown if loading fails.
        Glide.with(context).load(match.getAwayTeamLogoThumbUrl()).error(match.getAwayTeamLogoDrawableId()).into(holder.imgAwayTeamLogo);
        holder.tvResult.setText(match.getResultString());

        holder.forecastHolder.setData(match);
        holder.oddsViewHolder.setData(match);

        // A new listener is set on each bind and captures the match bound now; itemClickListener
        // is read at click time, so a listener set later still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(match);
                }
            }
        });

        // Logs the bind time in milliseconds.
        LogUtils.e(System.currentTimeMillis() -startTime);
    }

    @Override
    public int getItemCount() {
        // matches must not be null, or this throws before any row is shown.
        return matches.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_match_id)
        TextView tvMatchId;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.remind_flag) TextView remindFlag;
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.tv_home_team_name)
        TextView tvHomeTeamName;
        @BindView(R.id.img_home_team_logo)
        ImageView imgHomeTeamLogo;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.img_away_team_logo)
        ImageView imgAwayTeamLogo;
        @BindView(R.id.tv_away_team_name)
        TextView tvAwayTeamName;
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
        @BindView(R.id.single_fix_flag) TextView singleFixFlag;

        ForecastHolder forecastHolder;
        OddsViewHolder oddsViewHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            forecastHolder = new ForecastHolder(itemView);
            oddsViewHolder = new OddsViewHolder(itemView);
        }
    }

    /**
     * Receives the match of the tapped row.
     */
    interface OnItemClickListener {
        void onClick(Match match);
    }

    /**
     * Walks from the end so that removing index i never shifts an index still to be visited;
     * contains compares with equals.
     */
    private void applyAndAnimateRemovals(List<Match> newList) {
        for (int i = matches.size() - 1; i >= 0; i--) {
            final Match match = matches.get(i);
            if (!newList.contains(match)) {
                removeItem(i);
            }
        }
    }

    /**
     * After removals, each missing match is inserted at its index in newList; every earlier entry
     * of newList is already present by then, so i never exceeds the list size. For example, [A,C]
     * becomes [A,B,C] by inserting B at 1.
     */
    private void applyAndAnimateAdditions(List<Match> newList) {
        for (int i = 0, count = newList.size(); i < count; i++) {
            final Match match = newList.get(i);
            if (!matches.contains(match)) {
                addItem(i, match);
            }
        }
    }

    /**
     * Fills target positions from last to first, so items already placed at higher positions stay
     * put. For example, [B,A] toward [A,B]: at position 1, B is moved from 0 to 1, and A is then
     * already at 0.
     */
    private void applyAndAnimateMovedItems(List<Match> newList) {
        for (int toPosition = newList.size() - 1; toPosition >= 0; toPosition--) {
            final Match match = newList.get(toPosition);
            final int fromPosition = matches.indexOf(match);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public Match removeItem(int position) {
        final Match match = matches.remove(position);
        notifyItemRemoved(position);
        return match;
    }

    public void addItem(int position, Match match) {
        matches.add(position, match);
        notifyItemInserted(position);
    }

    /**
     * Removing then inserting at toPosition gives the same reordering that notifyItemMoved
     * reports.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final Match match = matches.remove(fromPosition);
        matches.add(toPosition, match);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The order is required: removals first leave only surviving items, additions then bring the
     * list to the new size, and moves fix the order. With items distinct under equals, matches
     * ends equal to the given list.
     */
    public void animateTo(List<Match> pizzas) {
        applyAndAnimateRemovals(pizzas);
        applyAndAnimateAdditions(pizzas);
        applyAndAnimateMovedItems(pizzas);
    }
}
