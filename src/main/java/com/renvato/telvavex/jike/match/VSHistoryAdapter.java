/*
 * Binds head-to-head history rows from CommonRecord: team names, score, shortened date and league.
 * The team whose name equals teamName is highlighted. The result column shows a win, draw or loss
 * label and sets the view's selected and enabled states. The label comes from the plain result
 * field or, when isHad is false, from the handicap field, which also gets its odds appended.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.entity.CommonRecord;

import java.util.List;

public class VSHistoryAdapter extends BaseRecyclerAdapter<CommonRecord> {
    String teamName = "";
    /**
     * Chooses had_wdl_result when true and hhad_wdl_result when false; setHad only stores it, so
     * rows change on their next bind.
     */
    private boolean isHad = true;

    public VSHistoryAdapter(Context context, List<CommonRecord> data,String teamName) {
        super(context, data);
        this.teamName = teamName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRecord mData) {
        if (mData == null)
            return;
        helper.setText(R.id.tv_home_team_name,mData.homeTeamName);
        helper.setText(R.id.tv_away_team_name,mData.awayTeamName);
        helper.setText(R.id.tv_score,mData.finalResult.replace("-",":"));
        // Drops the first two characters of the date string before showing it.
        helper.setText(R.id.tv_match_id,mData.date.substring(2));
        helper.setText(R.id.tv_league_name,mData.matchName);

        // The home name is selected when it equals teamName; otherwise the away name is selected,
        // even if neither name matches.
        if(mData.homeTeamName.equals(teamName))
        {
            helper.getView(R.id.tv_home_team_name).setSelected(true);
            helper.getView(R.id.tv_away_team_name).setSelected(false);
        }else{
            helper.getView(R.id.tv_home_team_name).setSelected(false);
            helper.getView(R.id.tv_away_team_name).setSelected(true);
        }

        TextView result = (TextView) helper.getView(R.id.result);
        // Keep the layout's own result colors so a rebound row starts from them again.
        if (result.getTag(R.id.result) == null) {
            result.setTag(R.id.result, result.getTextColors());
        }
        result.setTextColor((ColorStateList) result.getTag(R.id.result));
        String data = isHad?mData.had_wdl_result:mData.hhad_wdl_result;
        String status = "";
        // Each outcome sets its own selected and enabled pair (win: enabled, draw: disabled, loss:
        // selected), so the text colour follows the state.
        if (data.equals("W")) {
            status += "胜";
            result.setSelected(false);
            result.setEnabled(true);
        } else if (data.equals("D")) {
            status += "平";
            result.setSelected(false);
            result.setEnabled(false);
        } else if (data.equals("L")) {
            status += "负";
            result.setSelected(true);
            result.setEnabled(true);
        }  else {
            // Any other value changes the text appearance and leaves the status empty, so the row
            // shows the dash placeholder.
            TextViewCompat.setTextAppearance(result,
                    R.style.text_gray);
        }
        // Handicap results add the odds in parentheses, or "(0)" when the odds string is empty; a
        // loss with odds "-1" ends in "(-1)".
        if (!isHad && !status.isEmpty()) {
            status += "(" + (mData.fixedodds.isEmpty()?"0":mData.fixedodds) + ")";
        }
        // An empty status means no known result, shown as "--".
        helper.setText(R.id.result, status.isEmpty()?"--":status);
    }

    public void setHad(boolean had) {
        isHad = had;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_vs_history;
    }

}
