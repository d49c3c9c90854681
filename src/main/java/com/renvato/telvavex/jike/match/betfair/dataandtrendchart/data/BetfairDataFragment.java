/*
 * Shows odds analysis in two lists inside a fragment. newInstance stores the match in the
 * arguments, and onCreate reads it back and runs Dagger injection to supply the presenter and the
 * delegate map. initView2 picks the view-state delegate and wires both adapters, and initData
 * shows loading and requests data by the match's dataId. The presenter answers through
 * showContain, which fills each list from one inner list, or through showErrorView.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.BetfairAdapter;
import com.renvato.telvavex.jike.match.betfair.betfairInfo.BetfairInfoActivity;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.di.DaggerBetfairDataComponent;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp.BetfairDataContract;
import com.renvato.telvavex.jike.match.betfair.event.DataEvent;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.result.BfOverview;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:赔率分析
 */

public class BetfairDataFragment extends BaseMvpFragment<BetfairDataContract.Presenter> implements BetfairDataContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    private BaseViewShowDelegate delegate;
    private BetfairAdapter betfairAdapter;
    private BetfairAdapter betfairAdapter2;
    /**
     * Set in onCreate from the arguments; it stays null if the fragment was created without them,
     * and initData then throws on match.dataId.
     */
    Match match;

    private void initView() {
        betfairAdapter = new BetfairAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(betfairAdapter);

        betfairAdapter2 = new BetfairAdapter();
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(betfairAdapter2);
    }

    public static BetfairDataFragment newInstance(Match match) {
        Bundle bundle = new Bundle();
        // Stored under the same key that onCreate reads, so the two keys must stay identical.
        bundle.putSerializable("match", match);
        BetfairDataFragment betfairDataFragment = new BetfairDataFragment();
        betfairDataFragment.setArguments(bundle);
        return betfairDataFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_betfair_data;
    }

    @Override
    protected void initView2() {
        // Looks up the delegate by string key in the injected map. The cast throws if the entry is
        // some other FragmentDelegate type, and a missing key leaves delegate null.
        delegate = (BaseViewShowDelegate) delegatesMap.get("BaseViewShowDelegate");
        initView();
    }

    @Override
    protected void initData() {
        delegate.showLoadingView();
        presenter.getBetfairdata(match.dataId);
    }

    @Override
    protected BetfairDataContract.Presenter createPresenter() {
        return presenter;
    }

    @OnClick(R.id.ll_trendchart)
    public void onClick(View view) {
        EventBus.getDefault().post(new DataEvent(false));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            match = ((Match) getArguments().getSerializable("match"));
        }
        // Fills presenter and delegatesMap for this fragment; initView2 and initData read them, so
        // both must run after this.
        DaggerBetfairDataComponent
                .builder()
                .appComponent(BaseConfigModule.getAppComponent())
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showContain(List<List<BfOverview.ResultBean.Bean>> result) {
        // Expects at least two inner lists: the first feeds recyclerView and the second feeds
        // recyclerView2. Fewer lists throw IndexOutOfBoundsException, and any extra lists are
        // ignored.
        betfairAdapter.setNewData(result.get(0));
        betfairAdapter2.setNewData(result.get(1));

        delegate.showContentView();
    }

    @Override
    public void showErrorView() {
        delegate.showErrorView();
    }

    @OnClick(R.id.iv_info)
    public void onIvInfoClick(View view) {
        BetfairInfoActivity.starter(getContext(), 0);
    }
}
