/*
 * Shows every expert in a four-column grid. initView2 injects the presenter through
 * DaggerAllExpertComponent and sets up a MultiTypeAdapter that renders Expert items with
 * AllExpertItem. initData then asks the presenter for the list, and showExpertList swaps the
 * adapter's items and redraws. initData depends on injection having run first, because
 * createPresenter only returns the injected field.
 */
package com.renvato.telvavex.jike.expert.all.mvp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.expert.all.AllExpertItem;
import com.renvato.telvavex.jike.expert.all.di.DaggerAllExpertComponent;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankContract;
import com.renvato.telvavex.jike.home.entity.Expert;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 全部专家
 */
public class AllExpertFragment extends BaseMvpFragment<ExpertRankContract.Presenter> implements ExpertRankContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    MultiTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_expert;
    }

    @Override
    protected void initView2() {
        // Passing this as the view is what lets the presenter call back into showExpertList here.
        DaggerAllExpertComponent.builder()
                .view(this)
                .appComponent(BaseConfigModule.getAppComponent())
                .build()
                .inject(this);
        adapter = new MultiTypeAdapter();
        adapter.register(Expert.class, new AllExpertItem());
        // The span count of 4 sets how many expert cells share a row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showSortResult(List<Expert> data) {

    }

    @Override
    public void showExpertList(List<Expert> expertList) {
        adapter.setItems(expertList);
        // The whole grid is redrawn after each new list, with no per-item change tracking.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        createPresenter().getExpertList(false);
    }

    @Override
    protected ExpertRankContract.Presenter createPresenter() {
        return presenter;
    }
}
