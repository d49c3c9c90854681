/*
 * Binds each head-to-head history row by copying team names, score, date and league name into the
 * row, then fills the result cell from either the had or the hhad result, chosen by the isHad flag
 * that setHad changes. The result text and the cell's selected and enabled states are set
 * together, so the text_selector style can show each outcome in its own look.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.entity.SameNum;

import java.util.List;

/**
 * 竞彩对阵两只球队比赛交锋对阵历史
 */
public class LotteryStatisticsAdapter extends BaseRecyclerAdapter<SameNum.ResultBean> {

    /**
     * Picks which result field convert reads. setHad does not refresh the list, so only rows bound
     * after a change use the new value.
     */
    private boolean isHad = true;

    public LotteryStatisticsAdapter(Context mContext, List<SameNum.ResultBean> dataResource) {
        super(mContext, dataResource);
    }

    @Override
    protected void convert(BaseViewHolder holder, SameNum.ResultBean item) {

        holder.setText(R.id.tv_home_team_name, item.getA_team_name())
                .setText(R.id.tv_away_team_name, item.getB_team_name())
                .setText(R.id.tv_score, item.getFinal_result().replace("-", ":"))
                .setText(R.id.tv_match_id, item.getDate())
                .setText(R.id.tv_league_name, item.getMatch_name());
        holder.getView(R.id.tv_home_team_name).setSelected(true);
        holder.getView(R.id.tv_away_team_name).setSelected(false);

        TextView resultView = holder.getView(R.id.result);

        String result = isHad ? item.getHad_result() : item.getHhad_result();

        String text = "";
        // With no result the cell shows -- in gray. Its selected and enabled states keep whatever
        // values the last row bound to this recycled view left.
        if (result == null || result.isEmpty()) {
            TextViewCompat.setTextAppearance(resultView, R.style.text_gray);
        }else {
            TextViewCompat.setTextAppearance(resultView, R.style.text_selector);
            // The selected/enabled pair encodes the outcome for text_selector: 3 gives 胜
            // (unselected, enabled), 1 gives 平 (disabled), and any other non-empty code gives 负
            // (selected, enabled).
            if (result.equals("3")) {
                text += "胜";
                resultView.setSelected(false);
                resultView.setEnabled(true);
            } else if (result.equals("1")) {
                text += "平";
                resultView.setSelected(false);
                resultView.setEnabled(false);
            } else {
                text += "负";
                resultView.setSelected(true);
                resultView.setEnabled(true);
            }
        }

        // Only the hhad mode appends the odds, so result 3 with fixedodds -1 shows 胜(-1). A
        // missing result still shows just --.
        if (!isHad && !text.isEmpty()) {
            text += "(" + item.getFixedodds() + ")";
        }

        holder.setText(R.id.result, text.isEmpty() ? "--" : text);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_vs_history;
    }

    public void setHad(boolean isHad) {
        this.isHad = isHad;
    }
}
