/*
 * Leaderboard screen that shows a vertical, divider-separated list of rank rows and opens the user
 * arena screen when any row is clicked. onCreateView inflates the layout into rootView.
 * onActivityCreated runs after it, finds the RecyclerView in that rootView, wires the adapter and
 * fills it with 20 empty Rank items. Each row displays only its own position number.
 */
package com.renvato.telvavex.jike.arena;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.arena.entity.Rank;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ArenaRankFragment extends BaseFragment {

    ArenaRankAdapter adapter;
    List<Rank> rankList = new ArrayList<>();

    /**
     * Arguments are set to an empty Bundle, so the fragment reads no parameters.
     */
    public static ArenaRankFragment newInstance() {
        Bundle args = new Bundle();
        ArenaRankFragment fragment = new ArenaRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        // Created with a null list; the rows arrive through setNewData below.
        adapter = new ArenaRankAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        // rankList is a field that outlives the view, so it is cleared before the 20 rows are
        // added.
        rankList.clear();
        for (int i = 0; i < 20; i++) {
            rankList.add(new Rank());
        }
        adapter.setNewData(rankList);
        // Every row opens the same UserArenaActivity, and the clicked view is not used to choose
        // what it shows.
        adapter.setOnItemClick(v -> {
            UserArenaActivity.start(getContext());
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the rootView field because onActivityCreated looks up the RecyclerView through
        // it.
        rootView = inflater.inflate(R.layout.fragment_arena_rank, container, false);
        return rootView;
    }

    @Override
    public String getStatisticsName() {
        // Fixed label handed to the base class through this override.
        return "擂台排行榜";
    }

    class ArenaRankAdapter extends BaseRecyclerAdapter<Rank> {
        public ArenaRankAdapter(Context context, List<Rank> list) {
            super(context, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Rank item) {
            // The text is the holder's layout position, so the first row reads "0" and the
            // twentieth reads "19"; Rank items carry no data of their own.
            helper.setText(R.id.rank, "" + helper.getLayoutPosition());
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_arena_rank;
        }
    }
}
