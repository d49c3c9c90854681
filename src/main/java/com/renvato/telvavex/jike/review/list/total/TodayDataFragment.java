/*
 * Shows today's review data: a header with today's date and a collapsible text block, above a list
 * of matches that ends in a footer row. getInstance packs a ReviewData into the arguments, and
 * onCreate reads it back into reviewData. initView builds the adapter and the list, then initData
 * fills the list from reviewData. initData relies on both earlier steps, since it reads reviewData
 * and the adapter made in setupListView.
 */
package com.renvato.telvavex.jike.review.list.total;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.MultiTypeItem;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.jike.review.data.Match;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.review.list.total.item.ReviewDataListFooterViewBinder;
import com.renvato.telvavex.jike.review.list.total.item.TodayReviewDataBinder;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TodayDataFragment extends BaseMvpFragmentation {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_history_header)
    RelativeLayout rl_history_header;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_date)
    ImageView mIvDate;
    @BindView(R.id.tv_read_more_text)
    TextView mTvReadMoreText;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    /**
     * 头部折叠
     */
    private boolean mIsExpand;

    /**
     * Set only in onCreate from the arguments; stays null when the fragment has no arguments.
     */
    ReviewData reviewData;

    /**
     * Raw list shared with the adapter: the match entries followed by one Footer, each shown by
     * the binder registered for its class.
     */
    private List mList = new ArrayList();
    private MultiTypeAdapter mAdapter;

    /**
     * Stores the data under the key "reviewData", which onCreate reads back, so both keys must
     * change together.
     */
    public static TodayDataFragment getInstance(ReviewData reviewData) {
        TodayDataFragment fragment = new TodayDataFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("reviewData", reviewData);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void setupListView() {
        mIvDate.setVisibility(View.GONE);
        // Today's date, a space, then its day of week, both taken from the same
        // DateUtils.getToday() value.
        tv_date.setText(DateUtils.getToday()+" "+DateUtils.getDayofweek(DateUtils.getToday()));

        mAdapter = new MultiTypeAdapter();
        mAdapter.register(Match.Business.class, new TodayReviewDataBinder());
        mAdapter.register(MultiTypeItem.Footer.class, new ReviewDataListFooterViewBinder());
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // setBottom gets 0.5 dp and setLeftOffset gets 10 dp, both converted to pixels for the
        // current screen.
        LinearLayoutDivider.Builder itemDecorationBuilder = new LinearLayoutDivider.Builder(getContext()).setResId(R.drawable.divider_dcdcdc_05)
                .setUnDrawIndex(0).setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f)).setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 10)).setWithFooter(true);
        mRecyclerView.addItemDecoration(itemDecorationBuilder.build());
    }

    @Override
    protected void initData() {
        // mList is not cleared first, so each further call appends the matches and another footer.
        mList.addAll(reviewData.getMatchList());
        mList.add(new MultiTypeItem.Footer());
        mAdapter.setItems(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_review_data;
    }

    @Override
    protected void initView() {
        setupListView();
    }

    @OnClick(R.id.fl_expand)
    void expand(View view) {
        // Starts collapsed. The first tap shows all lines and turns the arrow to 270 degrees; the
        // next tap returns to 2 lines and 90 degrees.
        mIsExpand = !mIsExpand;
        mTvReadMoreText.setMaxLines(mIsExpand ? Integer.MAX_VALUE : 2);
        mIvExpand.setRotation(mIsExpand ? 270 : 90);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments reviewData stays null, and initData fails when it reads the match
        // list.
        if (getArguments() != null) {
            reviewData= (ReviewData) getArguments().get("reviewData");
        }
    }
}
