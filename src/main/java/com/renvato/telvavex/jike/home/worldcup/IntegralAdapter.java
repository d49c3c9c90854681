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
        // convert runs on every bind, so the layout manager, inner adapter and divider are
        // installed once per holder and reused here.
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.adapter.setNewData(integralData.getTeamList());
    }

    class Holder extends BaseViewHolder {
        @BindView(R.id.scrollView)
        NestedScrollView scrollView;
        @BindView(R.id.leagueTitle)
        TextView leagueTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        BaseQuickAdapter<ScoreboardList.ResultBean, BaseViewHolder> adapter;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            adapter = new IntegralItemListAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(view.getContext()).setResId(R.drawable.divider_dcdcdc_05).build());
        }
    }
}
