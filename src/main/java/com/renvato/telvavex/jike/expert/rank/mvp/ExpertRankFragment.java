/*
 * Shows one ranking of experts, chosen by a type code stored in the fragment arguments. initView2
 * injects the presenter, reads the type and registers a row binder that matches it, and initData
 * asks the presenter for the list without evicting the cache. The loaded list comes back through
 * showExpertList, which sends it straight to the presenter's sort. The sorted list then returns
 * through showSortResult, which fills the adapter or shows the empty message.
 */
package com.renvato.telvavex.jike.expert.rank.mvp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.expert.rank.ExpertRankHitItem;
import com.renvato.telvavex.jike.expert.rank.ExpertRankRateItem;
import com.renvato.telvavex.jike.expert.rank.di.DaggerExpertRankComponent;
import com.renvato.telvavex.jike.home.entity.Expert;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ExpertRankFragment extends BaseMvpFragment<ExpertRankContract.Presenter> implements ExpertRankContract.View {

    /**
     * These match the contract's TYPE_HIT and TYPE_GAIN values, so mType can be passed to the
     * presenter's sort unchanged.
     */
    public static final int TYPE_HIT = 0;
    public static final int TYPE_GAIN = 1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tips)
    TextView mTips;
    @BindView(R.id.no_more_data)
    TextView mNoMoreData;
    MultiTypeAdapter adapter;
    private int mType;

    public ExpertRankFragment() {
    }

    /**
     * Stores the type under the "type" key that initView2 reads, so fragments should be created
     * here rather than with the bare constructor, which sets no arguments.
     */
    public static ExpertRankFragment getInstance(int type) {
        ExpertRankFragment fragment = new ExpertRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView2() {
        // createPresenter returns the injected presenter field, so this injection must run before
        // any call that reaches the presenter.
        DaggerExpertRankComponent.builder().view(this).appComponent(BaseConfigModule.getAppComponent()).build().inject(this);

        mType = getArguments().getInt("type");
        adapter = new MultiTypeAdapter();
        // The hit ranking hides the tips text and binds rows with ExpertRankHitItem; any other
        // type value, not only TYPE_GAIN, uses ExpertRankRateItem.
        if (mType == TYPE_HIT) {
            mTips.setVisibility(android.view.View.GONE);
            adapter.register(Expert.class, new ExpertRankHitItem());
        } else {
            adapter.register(Expert.class, new ExpertRankRateItem());
        }
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is half a dp tall and inset 42 dp from the left edge.
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_dcdcdc_05)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 42))
                .build()
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_expert_rank;
    }

    @Override
    public void showExpertList(List<Expert> list) {
        // Nothing is rendered here; the raw list goes back to the presenter to be ordered by mType
        // first.
        createPresenter().sort(mType, list);
    }

    @Override
    public void showSortResult(List<Expert> list) {
        // An empty result hides the list and shows the no-more-data view, while a non-empty one
        // replaces every adapter item.
        if (list.size() > 0) {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        } else {
            mRecyclerView.setVisibility(android.view.View.GONE);
            mNoMoreData.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        createPresenter().getExpertList(false);

    }

    @Override
    protected ExpertRankContract.Presenter createPresenter() {
        // Returns the injected field rather than building a presenter, so it is null until
        // injection in initView2.
        return presenter;
    }
}
