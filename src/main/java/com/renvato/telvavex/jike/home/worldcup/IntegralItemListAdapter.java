/*
 * Fills one scoreboard row per bean with the rank, name, team logo and count columns. Any empty
 * text value is shown as "--".
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;

public class IntegralItemListAdapter extends BaseQuickAdapter<ScoreboardList.ResultBean, BaseViewHolder> {
    /**
     * %s is filled with the team id turned into a string.
     */
    public static final String TEAM_LOGO_FORMAT = "http://static.example/icon/v/1.1/%s.png";

    public IntegralItemListAdapter() {
        super(R.layout.item_world_cup_data_score_team);
    }

    private String formatData(String data) {
        return TextUtils.isEmpty(data) ? "--" : data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreboardList.ResultBean bean) {
        helper.setText(R.id.rank, String.valueOf(bean.getRank()));
        helper.setText(R.id.name, formatData(bean.getCn_abbr()));
        // Glide loads the logo for this team id into the row's ImageView and shows the default
        // team icon if the load fails.
        Glide.with(mContext).load(String.format(TEAM_LOGO_FORMAT, String.valueOf(bean.getTeam_id()))).error(R.drawable.ic_team_default).into((ImageView) helper.getView(R.id.logo));
        helper.setText(R.id.matchCount, formatData(bean.getCount()));
        helper.setText(R.id.record_h, formatData(bean.getWin()));
        helper.setText(R.id.record_d, formatData(bean.getDraw()));
        helper.setText(R.id.record_a, formatData(bean.getLose()));
        helper.setText(R.id.goal, formatData(bean.getGoal()) + "/" + formatData(bean.getLosegoal()));
        // Goal difference gets an explicit sign when it is present, so 3 shows as +3, -2 as -2 and
        // 0 as +0. An empty value stays "--".
        helper.setText(R.id.netBall, formatData(bean.getGd()).equals("--") ? formatData(bean.getGd()) : String.format("%+d", Integer.valueOf(formatData(bean.getGd()))));
        helper.setText(R.id.score, formatData(bean.getScore()));
    }

}
