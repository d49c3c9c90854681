/*
 * Shows each league in the popup as one text view whose selected state follows the item's select
 * flag, so the layout's selected styling marks the current league.
 */
package com.renvato.telvavex.jike.home.samemonth;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;

/**
 * 联赛弹窗里的联赛，选中的一项高亮。
 */
public class LeagueMatchesAdapter extends BaseQuickAdapter<Books.Data, BaseViewHolder> {

    public LeagueMatchesAdapter() {
        super(R.layout.item_league_matches);
    }

    @Override
    protected void convert(BaseViewHolder helper, Books.Data item) {
        TextView league = helper.getView(R.id.tv_league);
        league.setText(item.getLeague());
        league.setSelected(item.isSelect());
    }
}
