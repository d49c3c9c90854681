/*
 * Lists one Board's low-probability ranking. The board comes in through the fragment arguments and
 * is restored in onCreate; initView prepares the RecyclerView, and initData asks the presenter for
 * the low ranking, which comes back through showProbabilityRank. Because that callback fills the
 * adapter directly, setupListView must have run before the presenter replies.
 */
package com.renvato.telvavex.jike.review.list.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.MultiTypeItem;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.jike.review.data.Board;
import com.renvato.telvavex.jike.review.data.ProbabilityRank;
import com.renvato.telvavex.jike.review.list.rank.item.LowProbabilityReviewDataViewBinder;
import com.renvato.telvavex.jike.review.list.rank.item.ProbabilityRankContract;
import com.renvato.telvavex.jike.review.list.total.item.ReviewDataListFooterViewBinder;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LowProbabilityFragment extends BaseMvpFragmentation<ProbabilityRankContract.Presenter> implements ProbabilityRankContract.View {


    /**
     * Null when the fragment was created without arguments, in which case the presenter sends
     * nothing back.
     */
    Board board;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    MultiTypeAdapter adapter;
    /**
     * Holds ProbabilityRank rows followed by one Footer, so it is left untyped; the adapter
     * chooses the binder from each element's class.
     */
    List items = new ArrayList<>();

    /**
     * Stores the board as a Parcelable under "board", which onCreate reads back.
     */
    public static LowProbabilityFragment getInstance(Board board) {
        LowProbabilityFragment fragment = new LowProbabilityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("board", board);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupListView() {
        adapter = new MultiTypeAdapter();

        // Rank rows use the low-probability binder here; the footer binder is the same one the
        // high list uses.
        adapter.register(ProbabilityRank.class, new LowProbabilityReviewDataViewBinder());
        adapter.register(MultiTypeItem.Footer.class, new ReviewDataListFooterViewBinder());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 0.5 dp divider, inset 10 dp on the left, with both sizes converted to pixels for this
        // device.
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext()).
                setResId(R.drawable.divider_dcdcdc_05).
                setBottom(ScreenUtils.dpToPxInt(getContext(),0.5f)).
                setLeftOffset(ScreenUtils.dpToPxInt(getContext(),10f)).
                build());

    }


    @Override
    protected void initData() {
        presenter.getLowProbabilityRank(board);
    }

    @Override
    protected void initView() {
        setupListView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            board = getArguments().getParcelable("board");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_low_odds;
    }

    @Override
    public void showProbabilityRank(List<ProbabilityRank> items) {
        // Nothing changes for an empty list: old rows stay and no footer is appended.
        if(items.isEmpty())
            return;
        this.items.clear();
        this.items.addAll(items);
        // Appended after the ranks, so six ranks give seven rows with the footer at the bottom.
        this.items.add(new MultiTypeItem.Footer());
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected ProbabilityRankContract.Presenter createPresenter() {
        // Creates the presenter only once and returns the same instance on later calls.
        if(presenter == null) {
            presenter = new ProbabilityRankPresenter(this);
        }
        return presenter;
    }
}
