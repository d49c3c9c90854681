/*
 * Binds one past match with the same odds into a row. playType is fixed at construction and
 * selects which result key every row reads. Each bind sets every view, so a recycled row keeps
 * nothing from a previous match.
 */
package com.renvato.telvavex.jike.review.history.item;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.review.data.Match;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 历史同赔的一场比赛：日期、赛事、对阵、比分，以及按玩法（549 非让球，其余让球）取的赛果。
 */
public class HistorySameOddsViewBinder extends ItemViewBinder<Match.Entity, HistorySameOddsViewBinder.ViewHolder> {

    private final int playType;

    public HistorySameOddsViewBinder(int playType) {
        this.playType = playType;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_history_same_odds, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Match.Entity item) {
        String datetime = item.getDatetime();
        // 只显示日期部分，如 "2017-09-16 22:00:00" 显示 "2017-09-16"
        holder.tvDate.setText(datetime != null && datetime.length() > 10 ? datetime.substring(0, 10) : datetime);
        holder.tvLeague.setText(item.getL_cn_abbr());
        holder.tvHomeTeamName.setText(item.getH_cn_abbr());
        holder.tvGuestTeamName.setText(item.getA_cn_abbr());
        String score = item.getFinal_result();
        // A null or empty final result, such as a match without a score, shows "vs".
        holder.tvScore.setText(score == null || score.isEmpty() ? "vs" : score);

        boolean had = playType == 549;
        // E.g. playType 549 with had key H gives 胜 in red; any other playType with hhad key A
        // gives 让负 in green.
        String key = had ? item.getHad_result_key() : item.getHhad_result_key();
        // Defaults for a null or unknown key: grey text "--".
        int color = R.color.Grey_FF999999;
        String result = "--";
        if ("H".equals(key)) {
            result = "胜";
            color = R.color.Red_DE553E;
        } else if ("D".equals(key)) {
            result = "平";
            color = R.color.Blue_FF3F7FD9;
        } else if ("A".equals(key)) {
            result = "负";
            color = R.color.Green_FF36A852;
        }
        // Only handicap results take the 让 prefix; "--" stays bare in both modes.
        holder.tvResult.setText(had || "--".equals(result) ? result : "让" + result);
        // color holds a resource id, so it is resolved against the row's context before it is
        // applied.
        holder.tvResult.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), color));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvLeague;
        TextView tvHomeTeamName;
        TextView tvScore;
        TextView tvGuestTeamName;
        TextView tvResult;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvLeague = (TextView) itemView.findViewById(R.id.tv_league);
            tvHomeTeamName = (TextView) itemView.findViewById(R.id.tv_home_team_name);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvGuestTeamName = (TextView) itemView.findViewById(R.id.tv_guest_team_name);
            tvResult = (TextView) itemView.findViewById(R.id.tv_result);
        }
    }
}
