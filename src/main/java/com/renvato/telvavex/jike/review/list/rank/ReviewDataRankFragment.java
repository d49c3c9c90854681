/*
 * Hosts the ranking screen: it reads a ReviewData from its arguments, shows today's date, and
 * places a high and a low probability fragment in one container, both built from the same Board.
 * The two text tabs switch which child is visible and restyle themselves to mark the selection,
 * while a separate control toggles the read-more text between two lines and full length. It has no
 * presenter of its own; each child fragment creates its own.
 */
package com.renvato.telvavex.jike.review.list.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.utils.DateUtils;

public class ReviewDataRankFragment extends BaseMvpFragmentation {

    @BindView(R.id.tv_high_probability)TextView mTvHighProbability;
    @BindView(R.id.tv_low_probability)TextView mTvLowProbability;
    @BindView(R.id.tv_read_more_text)TextView mTvReadMoreText;
    @BindView(R.id.iv_expand)ImageView mIvExpand;
    @BindView(R.id.tv_date)TextView mTvToday;

    ReviewData reviewData;
    /**
     * False means collapsed: two lines of text and the arrow turned to 90 degrees.
     */
    private boolean mIsExpand;

    HighProbabilityFragment highProbabilityFragment;
    LowProbabilityFragment lowProbabilityFragment;

    public static ReviewDataRankFragment getInstance(ReviewData data) {
        ReviewDataRankFragment fragment = new ReviewDataRankFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("reviewData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setHighProbabilityStyle() {
        mTvHighProbability.setBackgroundResource(R.drawable.bg_left_probability_selected);
        mTvHighProbability.setTextColor(getResources().getColor(R.color.white));
        mTvLowProbability.setBackgroundResource(R.drawable.bg_right_probability);
        mTvLowProbability.setTextColor(getResources().getColor(R.color.red_theme));
    }

    private void setLowProbabilityStyle() {
        mTvHighProbability.setBackgroundResource(R.drawable.bg_left_probability);
        mTvHighProbability.setTextColor(getResources().getColor(R.color.red_theme));
        mTvLowProbability.setBackgroundResource(R.drawable.bg_right_probability_selected);
        mTvLowProbability.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTvToday.setText(DateUtils.getToday() + " " + DateUtils.getDayofweek(DateUtils.getToday()));
        // Child creation is queued through enqueueAction; the tab handlers use both child fields,
        // which are set only once this action runs.
        enqueueAction(() -> {
            highProbabilityFragment =  HighProbabilityFragment.getInstance(reviewData.getBoard());
            lowProbabilityFragment =  LowProbabilityFragment.getInstance(reviewData.getBoard());
            // Index 0 makes the high-probability fragment the one shown first; the other is loaded
            // but hidden.
            loadMultipleRootFragment(R.id.fl_container, 0,
                    highProbabilityFragment,
                    lowProbabilityFragment );
        });
    }

    @OnClick(R.id.fl_expand)
    void expand(View view) {
        mIsExpand = !mIsExpand;
        // Integer.MAX_VALUE lifts the line limit; collapsing returns the text to 2 lines.
        mTvReadMoreText.setMaxLines(mIsExpand ? Integer.MAX_VALUE : 2);
        mIvExpand.setRotation(mIsExpand ? 270 : 90);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Read with get and a cast, so the stored value must be a ReviewData; the key matches
            // the one written in getInstance.
            reviewData = (ReviewData) getArguments().get("reviewData");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_data_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this fragment makes no calls through a presenter.
        return null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @OnClick(R.id.tv_high_probability)
    void showHighProbability(View view) {
        // The first argument is shown and the second hidden; the style call then recolours both
        // tabs to match.
        showHideFragment(highProbabilityFragment,lowProbabilityFragment);
        setHighProbabilityStyle();
    }

    @OnClick(R.id.tv_low_probability)
    void showLowProbability(View view) {
        // The same swap in the other direction, with the low tab drawn as selected.
        showHideFragment(lowProbabilityFragment,highProbabilityFragment);
        setLowProbabilityStyle();
    }
}
