/*
 * Shows one Board's high-probability ranking as a list. onCreate restores the board from the
 * arguments, initView builds the RecyclerView and its adapter, and initData passes the board to
 * the presenter, which answers through showProbabilityRank. That callback writes straight to the
 * adapter, so the list must be set up before results arrive.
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
import com.renvato.telvavex.jike.review.list.rank.item.HighProbabilityReviewDataViewBinder;
import com.renvato.telvavex.jike.review.list.rank.item.ProbabilityRankContract;
import com.renvato.telvavex.jike.review.list.total.item.ReviewDataListFooterViewBinder;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HighProbabilityFragment extends BaseMvpFragmentation<ProbabilityRankContract.Presenter> implements ProbabilityRankContract.View {


    /**
     * Stays null when no arguments were given; the presenter then returns without calling back.
     */
    Board board;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    MultiTypeAdapter adapter;
    /**
     * A raw list because it holds two row types, ProbabilityRank entries and one trailing Footer;
     * the adapter picks a binder by each element's class.
     */
    List items = new ArrayList<>();

    /**
     * The board travels as a Parcelable under "board", the key onCreate reads back.
     */
    public static HighProbabilityFragment getInstance(Board board) {
        HighProbabilityFragment fragment = new HighProbabilityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("board", board);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupListView() {
        adapter = new MultiTypeAdapter();
        adapter.register(ProbabilityRank.class, new HighProbabilityReviewDataViewBinder());
        adapter.register(MultiTypeItem.Footer.class, new ReviewDataListFooterViewBinder());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is 0.5 dp tall and inset 10 dp from the left, each converted to pixels for
        // the current screen.
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext()).
                setResId(R.drawable.divider_dcdcdc_05).
                setBottom(ScreenUtils.dpToPxInt(getContext(),0.5f)).
                setLeftOffset(ScreenUtils.dpToPxInt(getContext(),10f)).
                build());

    }

    @Override
    protected void initData() {
        presenter.getHighProbabilityRank(board);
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
        return R.layout.fragment_hight_odds;
    }

    @Override
    public void showProbabilityRank(List<ProbabilityRank> items) {
        // An empty result returns early, leaving the previous rows on screen and adding no footer.
        if(items.isEmpty())
            return;
        this.items.clear();
        this.items.addAll(items);
        // The footer always goes last, so the presenter's six ranks become seven rows.
        this.items.add(new MultiTypeItem.Footer());
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected ProbabilityRankContract.Presenter createPresenter() {
        // Reuses an existing presenter so repeated calls yield a single instance tied to this
        // view.
        if(presenter == null) {
            presenter = new ProbabilityRankPresenter(this);
        }
        return presenter;
    }

}
