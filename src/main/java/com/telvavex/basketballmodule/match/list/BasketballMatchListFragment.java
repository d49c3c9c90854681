/*
 * Shows one page of basketball matches of the kind chosen by the type argument, with
 * swipe-to-refresh, paged loading and pinned collapsible section headers. Requests go through
 * loadData to a lazily created MatchListPresenter. The presenter reports back through
 * showMatchList, setEnableLoadMore and the load-more callbacks. The page field decides whether a
 * response replaces or extends the list, since page 1 clears the adapter first. Only the type-0
 * list reacts to date events: choosing a new day resets to page 1 and registers the load-more
 * listener once.
 */
package com.telvavex.basketballmodule.match.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragmentation;
import com.telvavex.basketballmodule.DatePickerActivity;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.event.DatePickerEvent;
import com.telvavex.basketballmodule.event.ResponseDatePickerEvent;
import com.telvavex.basketballmodule.event.ResponseFilterEvent;
import com.telvavex.basketballmodule.filter.BasketballMatchFilterActivity;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ---篮球赛事列表fragment
 */
public class BasketballMatchListFragment extends BaseMvpFragmentation<MatchListContract.Presenter> implements MatchListContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String EXTRA_TYPE = "type";
    private BasketballMatchAdapter mMatchAdapter;
    private int mType;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View view;
    /**
     * Requested day; it starts as the current moment, so picking today before any other date is
     * ignored by the same-day check.
     */
    private Date mReqDate = new Date();
    /**
     * One-based page of the latest request; showMatchList reads it when the response arrives.
     */
    private int page = 1;
    private View footerNoMore;
    /**
     * Stops the no-more footer being added twice; cleared when it is added and set again when
     * load-more is re-enabled.
     */
    private boolean needAddNoMoreFooter = true;
    private boolean mHasDateSelected;
    /**
     * Keeps the load-more listener to a single registration however many dates are picked.
     */
    private boolean isSetOnLoadMoreListener = false;
    /**
     * Set to true by any filter event and never reset here, so later requests keep reporting a
     * filter.
     */
    private boolean mHasFilter = false;

    public static BasketballMatchListFragment getInstance(int type) {
        BasketballMatchListFragment f = new BasketballMatchListFragment();
        Bundle b = new Bundle();
        b.putInt(EXTRA_TYPE, type);
        // The type travels in the arguments bundle and is read back in onCreate.
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_fragment_match_list;
    }

    /**
     * 获取数据
     */
    @Override
    protected void initData() {
        // The first load uses page 1 and an empty date string.
        loadData("", page, mHasDateSelected, mHasFilter);
    }

    @Override
    protected void setupViews() {
        setupRecyclerView();
    }

    @Override
    protected MatchListContract.Presenter createPresenter() {
        // Created once and reused, so every loadData goes through one presenter built with the
        // mType value current at the first call.
        if (presenter == null) {
            presenter = new MatchListPresenter(this, mType);
        }
        return presenter;
    }

    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        // Toggles the adapter's load-more, then shows the no-more footer when paging stops.
        mMatchAdapter.setEnableLoadMore(enableLoadMore);
        if (!enableLoadMore) {
            if (!needAddNoMoreFooter || footerNoMore == null) {
                return;
            }
            // Inserted at index 0 so it sits before any other footer, such as the permanent footer
            // of the type-0 list.
            mMatchAdapter.addFooterView(footerNoMore, 0);
            needAddNoMoreFooter = false;

        } else {
            needAddNoMoreFooter = true;
            // The footer is removed only when the no-more footer is currently attached to the
            // footer layout.
            if (footerNoMore == null || footerNoMore.getParent() == null) {
                return;
            }
            mMatchAdapter.removeFooterView(footerNoMore);
        }
    }

    @Override
    public void loadMoreEnd(boolean gone) {

    }

    /**
     * Only finishes a load-more that is in progress; when the adapter is idle or null nothing
     * happens.
     */
    @Override
    public void loadMoreComplete() {
        // 本次加载完成
        if (mMatchAdapter != null && mMatchAdapter.isLoading()) {
            // 还在加载中的
            mMatchAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreFail() {
        if (mMatchAdapter != null) {
            mMatchAdapter.loadMoreFail();
        }
    }

    /**
     * 加载比赛列表
     */
    private void loadData(String date, int page, boolean hasDateSelected, boolean hasFilter) {
        // Forwards this list's type to the presenter; the page passed here is a snapshot, while
        // showMatchList later reads the field.
        createPresenter().getMatchList(mType, date, page, hasDateSelected, hasFilter);
    }

    /**
     * 设置、显示赛事
     *
     * @param list
     */
    @Override
    public void showMatchList(List<MultiItemEntity> list) {
        // Stops the refresh spinner after both refresh and paging responses.
        mSwipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            // 清空，加载新数据
            mMatchAdapter.getData().clear();
        }
        // Ends any load-more in progress before the new items are added.
        mMatchAdapter.loadMoreComplete();
        if (list.size() > 0) {
            mMatchAdapter.getData().addAll(list);
        }
        // Notifies even for an empty list, so a cleared page 1 falls back to the empty view.
        mMatchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mType stays 0 when no arguments were set.
            mType = getArguments().getInt(EXTRA_TYPE);
        }
        // The view is inflated once here and reused by onCreateView.
        view = View.inflate(getActivity(), R.layout.basketball_fragment_match_list, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initView(view);
        initFragment();
        return view;
    }

    private void setupRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red_theme);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, and rows arrive through showMatchList.
        mMatchAdapter = new BasketballMatchAdapter(getContext(), new ArrayList<>());

        mRecyclerView.setAdapter(mMatchAdapter);
        footerNoMore = LayoutInflater.from(getContext()).inflate(R.layout.basketball_started_list_footer_no_more, null);
        // Inflated against the RecyclerView's parent for layout parameters, without being attached
        // to it.
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.basketball_view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mMatchAdapter.setEmptyView(emptyView);
        // disable loadMore before first loading
        mMatchAdapter.setEnableLoadMore(false);
        // Only the type-0 list gets a permanent footer.
        if (mType == 0) {
            mMatchAdapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.basketball_started_list_footer_match_list, null));
        }

        // Pins TYPE_HEADER rows at the top while scrolling and draws dividers between items.
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(BasketballMatchAdapter.TYPE_HEADER)
                .setDividerId(R.drawable.basketball_divider_match)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickAdapter() {
                    @Override
                    public void onHeaderClick(View view, int groupPosition, int position) {
                        super.onHeaderClick(view, groupPosition, position);
                        // The adapter set the header's selected state from isExpanded, so selected
                        // means expanded and a click collapses it.
                        if (view.isSelected()) {
                            mMatchAdapter.collapse(position, false);
                        } else {
                            mMatchAdapter.expand(position, false);
                        }
                    }
                })
                .create());
    }

    /**
     * 日期快速切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DatePickerEvent event) {
        // 只监听已开赛的fragment
        if (mType != 0) return;
        // A pick on the same day as the current request is ignored, avoiding a reload.
        if (DateUtils.isSameDay(mReqDate, event.getSelectDate())) {
            // 如果同一天，不处理
            return;
        }

        mHasDateSelected = true;
        mReqDate = event.getSelectDate();
        // A new day always starts from page 1, so showMatchList replaces the list.
        page = 1;

        // This is the only place a load-more listener is registered, so paging works only after a
        // date has been picked in the type-0 list.
        if (!isSetOnLoadMoreListener) {
            mMatchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The pre-increment advances the field before the request; e.g. after page 1
                    // it asks for page 2 of the chosen date.
                    loadData(DateUtils.formatSimpleDateString(mReqDate), ++page, mHasDateSelected, mHasFilter);
                }
            }, mRecyclerView);
            isSetOnLoadMoreListener = true;
        }
        // Load-more stays off until the new day's page 1 says whether there is a next page.
        mMatchAdapter.setEnableLoadMore(false);
        loadData(DateUtils.formatSimpleDateString(mReqDate), page, mHasDateSelected, mHasFilter);

    }

    /**
     * 打开赛事筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResponseFilterEvent event) {
        mHasFilter = true;
        // Every list that receives the event sets the flag, but only the visible one opens the
        // filter screen with its type.
        if (isSupportVisible()) BasketballMatchFilterActivity.start(getContext(), mType);
    }

    /**
     * 切换日期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResponseDatePickerEvent event) {
        // Only the type-0 list opens the date picker, passing the current request day.
        if (mType != 0) return;
        DatePickerActivity.start(getActivity(), mReqDate);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, keeping the chosen date if one was picked and sending an
        // empty date otherwise.
        page = 1;
        loadData(mHasDateSelected ? DateUtils.formatSimpleDateString(mReqDate) : "",
                page, mHasDateSelected, mHasFilter);
    }
}
