/*
 * Drives paged loading for a SwipeRefreshLayout paired with a RecyclerView, ListView,
 * StickyListHeadersListView or NestedScrollView, and shows a back-to-top button once the list has
 * scrolled far enough. Pull-to-refresh resets page and calls the OnLoad callback. Reaching the
 * bottom calls it again through loadMore, unless a load is running, data has run out or load-more
 * is off. The caller must answer each load with success or error; these clear the loading flag and
 * either advance page or set noMoreData, and until then further loads are blocked.
 */
package com.renvato.telvavex.jike.manger;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.utils.MyAnimation;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.List;

import retrofit2.HttpException;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 应用操作分页的管理器,用于管理recyclerView,listView,以及返回顶部的显示
 */
public class PageManager implements SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_FIRST_PAGE_NUM = 1;
    @NonNull
    OnLoad loadListener;
    /**
     * page is the number the next request should fetch; it starts at 1, is reset by onRefresh or
     * setUpRefresh, and is advanced only by success.
     */
    int page = DEFAULT_FIRST_PAGE_NUM;
    boolean loading = false;
    boolean noMoreData = false; //所有的数据都已经加载完毕
    boolean canLoadMore = false;
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    RecyclerView recyclerView;
    StickyListHeadersListView headersListView;

    View topView;

    public PageManager(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        setup();
        // Only this constructor enables load-more; the ListView, sticky-header and
        // NestedScrollView variants need setCanLoadMore(true) before reaching the bottom triggers
        // a load.
        canLoadMore = true;

    }

    public PageManager(SwipeRefreshLayout refreshLayout, ListView listView) {
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        setup();

    }

    public PageManager(SwipeRefreshLayout refreshLayout, StickyListHeadersListView headersListView) {
        this.refreshLayout = refreshLayout;
        this.headersListView = headersListView;
        setup();

    }

    public PageManager(SwipeRefreshLayout refreshLayout, NestedScrollView scrollView) {
        this.refreshLayout = refreshLayout;
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //到底了，需要加载更多
                if ((scrollY + v.getHeight()) == v.computeVerticalScrollRange()) {
                    // This can fire on many scroll events at the bottom, but loadMore returns
                    // early while loading is set, so only the first one starts a request.
                    loadMore();
                }
            }
        });
        setup();
    }

    /**
     * Returns the largest entry; it is used for staggered grids, where each span reports its own
     * last visible position.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Does nothing until setOnLoad has supplied a listener; otherwise it sets loading and shows
     * the spinner before asking the caller to fetch page.
     */
    private void loadData() {
        if (loadListener != null) {
            loading = true;
            refreshLayout.setRefreshing(true);
            loadListener.load();
        }
    }

    private void loadMore() {
        if (noMoreData || loading) {
            return;
        }
        if (!canLoadMore) {
            return;
        }
        loadData();
    }

    /**
     * Runs once per constructor; the three list setups return early for container types that were
     * not supplied, so only the given view gets a listener.
     */
    private void setup() {
        refreshLayout.setColorSchemeResources(R.color.red_theme);

        refreshLayout.setOnRefreshListener(this);
        setupListView();
        setupRecyclerView();
        setupHeadersListView();
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loads more when the list settles with its last item visible, the list counterpart of
            // the RecyclerView bottom check.
            if (scrollState == SCROLL_STATE_IDLE &&
                    view.getLastVisiblePosition() ==
                            view.getCount() - 1) {
                loadMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            int scrollY = getScrollY(view);
            if (topView != null) {
                // The back-to-top button appears once the estimated offset reaches 500dp and is
                // hidden below that.
                if (scrollY >= ScreenUtils.dpToPxInt(view.getContext(), 500)) {
                    showTopView();
                } else {
                    hideTopView();
                }
            }
        }

    };

    private void setupHeadersListView() {
        if (headersListView == null) return;
        headersListView.setOnScrollListener(scrollListener);
    }

    private void setupListView() {
        if (listView == null) return;
        listView.setOnScrollListener(scrollListener);
    }

    private void setupRecyclerView() {
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = -1;
                    RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager is a subclass of LinearLayoutManager and is tested first;
                    // both branches make the same call.
                    if (mLayoutManager instanceof GridLayoutManager) {
                        //通过LayoutManager找到当前显示的最后的item的position
                        lastPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                    } else if (mLayoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                    } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                        //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                        //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) mLayoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(lastPositions);
                        lastPosition = findMax(lastPositions);
                    }

                    //时判断界面显示的最后item的position是否等于itemCount总数-1也就是最后一个item的position
                    //如果相等则说明已经滑动到最后了
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1 && !refreshLayout.isRefreshing()) {
                        loadMore();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollY = recyclerView.computeVerticalScrollOffset();
                if (topView != null) {
                    if (scrollY >= ScreenUtils.dpToPxInt(recyclerView.getContext(), 500)) {
                        showTopView();
                    } else {
                        hideTopView();
                    }
                }
            }
        });
    }

    //错误回调
    public void error(Throwable throwable) {
        // A Retrofit 404 is treated as the end of the data, so later scrolls to the bottom stop
        // requesting; other errors leave noMoreData unchanged, so another bottom scroll can retry.
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            if (e.code() == 404) {
                noMoreData = true;
            }
        }
        loading = false;
        refreshLayout.setRefreshing(false);
    }

    public int getPage() {
        return page;
    }
    // 滚动的距离

    public int getScrollY(AbsListView view) {
        View c = view.getChildAt(0); // this is top child
        if (c == null) {
            return 0;
        }
        // Estimates the offset by assuming every row is as tall as the first visible one. For
        // example, position 4, height 100 and top -30 give 30 + 400 = 430 px.
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = c.getTop();
        // sum of scrolled items, estimated with the top child's height
        int scrollY = -(top) + firstVisiblePosition * c.getHeight();
        return scrollY;
    }

    public void hideTopView() {
        // The clickable flag doubles as the shown state, so each animation runs only once per
        // change between shown and hidden; both methods rely on topView being set, which the
        // scroll callbacks check first.
        if (!topView.isClickable()) return;
        MyAnimation.hideToBottom(topView);
        topView.setClickable(false);
    }

    public boolean isRefresh() {
        // True until success advances page past 1, so it marks the first page's load, whether at
        // start or after a refresh.
        return page == DEFAULT_FIRST_PAGE_NUM;
    }
    //当刷新的时候，需要初始化数据

    @Override
    public void onRefresh() {
        page = DEFAULT_FIRST_PAGE_NUM;
        noMoreData = false;
        loadData();
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setOnLoad(@NonNull OnLoad loadListener) {
        this.loadListener = loadListener;
    }

    public void setTopButton(View topView) {
        this.topView = topView;
        // Scrolls whichever list was supplied back to the top; with only a NestedScrollView, the
        // click does nothing.
        topView.setOnClickListener(v -> {
            if (listView != null) {
                listView.smoothScrollToPosition(0);
            } else if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            } else if (headersListView != null) {
                headersListView.smoothScrollToPosition(0);
            }
        });
    }

    public void setUpRefresh() {
        // Same reset as onRefresh, but it does not call the listener: the caller starts the
        // request itself, and loading is set so bottom scrolls cannot start another request in the
        // meantime.
        page = DEFAULT_FIRST_PAGE_NUM;
        noMoreData = false;
        loading = true;
        refreshLayout.setRefreshing(true);
    }

    public void showTopView() {
        if (topView.isClickable()) return;
        MyAnimation.showFromBottom(topView);
        topView.setVisibility(View.VISIBLE);
        topView.setClickable(true);
    }

    public void success(List list) {
        // The loading flag is cleared in a later main-thread message, while noMoreData and page
        // change at once; an empty or null list still advances page.
        refreshLayout.post(() -> {
            loading = false;
            refreshLayout.setRefreshing(false);
        });
        if (list == null || list.isEmpty()) {
            noMoreData = true;
        }

        page++;
    }

    public void success(int lastPage) {
        refreshLayout.post(() -> {
            loading = false;
            refreshLayout.setRefreshing(false);
        });
        // Example: page 1 with lastPage 3 moves page to 2, while page 3 with lastPage 3 sets
        // noMoreData and leaves page at 3.
        noMoreData = page >= lastPage;
        if (!noMoreData) {
            page++;
        }

    }

    /**
     * 刷新的回调
     */
    public interface OnLoad {
        //请求数据
        void load();
    }
}
