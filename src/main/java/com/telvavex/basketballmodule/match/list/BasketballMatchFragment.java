/*
 * Hosts two match-list pages in a ViewPager under a tab strip. Position 0 is a type-1 list titled
 * not-started, and position 1 is a type-0 list titled started. The top-left label reads "日期" only
 * after switching to the second page. The label and the filter button post events on the default
 * EventBus, and the list fragments handle them. The root view is inflated once in onCreate and its
 * children are bound in onCreateView; setupViews dereferences those fields, so it depends on
 * initView having run. On destroy the filter manager's data is reset.
 */
package com.telvavex.basketballmodule.match.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.ui.TopTab;
import com.telvavex.telvavex_android_framework.utils.Utils;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragmentation;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.event.ResponseDatePickerEvent;
import com.telvavex.basketballmodule.event.ResponseFilterEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 篮球赛事列表 -- 容器
 */
public class BasketballMatchFragment extends BaseMvpFragmentation {

    private ViewPager mViewpager;
    private TopTab mTopTab;
    private View view;
    private BaseFragmentPageAdapter mPageAdapter;
    private View mStatusBar;
    private TextView mTvLeftTopText;
    private TextView mTvFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_fragment_match;
    }

    @Override
    protected void initData() {

    }

    /**
     * 切换类型：未开赛/已开赛
     */
    private void initViewPager() {
        List<Fragment> mFragments = new ArrayList<>();
        // The type argument decides what each page lists, and this order must match the titles
        // below.
        mFragments.add(BasketballMatchListFragment.getInstance(1));
        mFragments.add(BasketballMatchListFragment.getInstance(0));
        List<String> mTitles = new ArrayList<>();
        mTitles.add("未开赛");
        mTitles.add("已开赛");

        mPageAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewpager.setAdapter(mPageAdapter);
        mTopTab.setup(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is cleared on the first page, so only the started page shows the date
                // entry.
                mTvLeftTopText.setText(position == 0 ? "" : "日期");
            }
        });
    }

    @Override
    protected void setupViews() {
        // Sizes the placeholder view to the status bar height.
        mStatusBar.getLayoutParams().height = Utils.getStatusBarHeight(getContext());
        initViewPager();
        // Both list fragments receive these events, and each decides whether to act.
        mTvFilter.setOnClickListener(view -> EventBus.getDefault().post(new ResponseFilterEvent()));
        mTvLeftTopText.setOnClickListener(view -> EventBus.getDefault().post(new ResponseDatePickerEvent()));
    }

    @Override
    protected BasePresenter createPresenter() {
        // The container has no presenter; loading is done by the child lists.
        return null;
    }

    public void initView(View view) {
        mStatusBar = (View) view.findViewById(R.id.statusBar);
        mTvLeftTopText = (TextView) view.findViewById(R.id.tv_left_top_text);
        mTvFilter = (TextView) view.findViewById(R.id.tv_filter);
        mTopTab = (TopTab) view.findViewById(R.id.top_tab);
        mViewpager = (ViewPager) view.findViewById(R.id.viewpager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once per fragment instance and returned from every onCreateView.
        view = View.inflate(getActivity(), R.layout.basketball_fragment_match, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Resets the data held by MatchFilterManager before the container goes away.
        MatchFilterManager.getInstance().setAllDataNull();
        super.onDestroy();
    }
}
