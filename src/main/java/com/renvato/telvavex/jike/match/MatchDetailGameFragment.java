/*
 * Lists a match's TicketInfo entries fetched by MatchHelper.getGameResultById, and keeps the list
 * in step with payment and user events. onCreate reads the Match from the arguments that
 * newInstance sets. onActivityCreated builds the adapter and registers with EventBus, and lazyLoad
 * fetches the results. loadData writes into ticketAdapter, so it relies on setupRecyclerView
 * having run first. onDestroy unregisters from EventBus.
 */
package com.renvato.telvavex.jike.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;
import com.renvato.telvavex.jike.ui.list.FullyLinearLayoutManager;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class  MatchDetailGameFragment extends BaseLoadingFragment {

    Match match;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TicketAdapter ticketAdapter;


    private void loadData() {
        addSubscription(MatchHelper.getGameResultById(match.dataId).subscribe(result -> {
            // An empty result shows the empty state, which uses view_empty_game from
            // getEmptyLayoutId. Otherwise the list is filled before the content is shown.
            if (result.ticketInfoList.isEmpty()) {
                showEmpty();
            } else {
                ticketAdapter.setTicketList(result.ticketInfoList);
                showContent();
            }
        }, throwable -> {
            // Any failure prints its stack trace and shows the error view.
            throwable.printStackTrace();
            showErrorView();
        }));
    }

    public static MatchDetailGameFragment newInstance(Match match) {
        MatchDetailGameFragment fragment = new MatchDetailGameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRecyclerView() {
        ticketAdapter = new TicketAdapter(getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // A divider drawn with divider_match separates the rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_match));
        recyclerView.setAdapter(ticketAdapter);
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        // The isRegistered check stops a repeated onActivityCreated from registering again, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // Setting isBuy to 1 changes a shown row only if the event carries the same TicketInfo
        // instance the adapter holds. notifyDataSetChanged then rebinds every row.
        if (event.getPayItem() != null && event.getPayItem() instanceof TicketInfo) {
            ((TicketInfo) event.getPayItem()).isBuy = 1;
            ticketAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        // Rebinds every row without changing the list data.
        ticketAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_game;
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.view_empty_game;
    }

    @Override
    public String getStatisticsName() {
        return "方案";
    }
}
