package com.renvato.telvavex.jike.home.worldcup;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;

/**
 * Each row is one group; each row holds a nested list of that group's teams.
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralData, IntegralAdapter.Holder> {

    public IntegralAdapter() {
        super(R.layout.item_world_cup_data_score);
    }

    @Override
    protected void convert(Holder holder, IntegralData integralData) {
        holder.leagueTitle.setText(integralData.getGroup());
        // convert runs on every bind, so each bind installs a fresh layout manager and inner
        // adapter.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<ScoreboardList.ResultBean, BaseViewHolder> adapter = new IntegralItemListAdapter();
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(mContext).setResId(R.drawable.divider_dcdcdc_05).build());
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        holder.recyclerView.setNestedScrollingEnabled(false);
        adapter.setNewData(integralData.getTeamList());
    }

    class Holder extends BaseViewHolder {
        @BindView(R.id.scrollView)
        NestedScrollView scrollView;
        @BindView(R.id.leagueTitle)
        TextView leagueTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
