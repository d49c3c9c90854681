/*
 * Shows one paged, pull-to-refresh list of articles for a given type. onCreate reads the type and
 * card list from the arguments, and onCreateView takes the app bar from the container's tag.
 * onActivityCreated then builds the adapter, page manager and listeners and registers for events.
 * Ordinary types fetch page by page and merge each result with the cards through
 * ArticleResult.transform. The world-cup type zips a fresh column list with a tag query and loads
 * a single page. On ordinary types, pull-to-refresh goes to the parent as ExpertListRefreshEvent
 * and returns as ArticleListRefreshEvent after the cards are reloaded.
 */
package com.renvato.telvavex.jike.article;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.article.entity.ArticleResult;
import com.renvato.telvavex.jike.article.event.ReadEvent;
import com.renvato.telvavex.jike.event.ArticleListRefreshEvent;
import com.renvato.telvavex.jike.event.ExpertListRefreshEvent;
import com.renvato.telvavex.jike.event.UpdateEvent;
import com.renvato.telvavex.jike.event.UpdateOldDataEvent;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.manger.PageManager;
import com.renvato.telvavex.jike.manger.QuickReturnTopManager;
import com.renvato.telvavex.jike.match.entity.Card;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleListFragment extends BaseFragment {

    private static final String ARGS_TYPE = "type";
    private static final String CARD_LIST = "cardList";
    public static final String TYPE_ALL = "";
    public static final String TYPE_RECOMMEND = "recom";
    public static final String TYPE_ESSENCE = "essence";
    public static final String TYPE_OTHERS = "others";
    /**
     * This type takes its own loading path: it fetches its own cards, queries by tag, and has no
     * load-more.
     */
    public static final String TYPE_WORLD_CUP = "世界杯";

    @BindView(R.id.recyclerView) protected RecyclerView recyclerView;
    Unbinder unbinder2;
    ArticleAdapter articleAdapter;
    PageManager pageManager;
    String type;
    /**
     * Set only on a successful display. refresh() uses it to decide whether data is stale.
     */
    Date lastRefreshTime;
    /**
     * Comes from the arguments, is replaced by the parent through setCardList, or is replaced by
     * the world-cup load. It stays null when the one-argument newInstance was used, until one of
     * those sets it.
     */
    List<Card> cardList;
    /**
     * Null when the container carries no tag; every use below checks for that.
     */
    AppBarLayout appBarLayout;
    AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    public ArticleListFragment() {
    }

    public static ArticleListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARGS_TYPE, type);
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ArticleListFragment newInstance(String type, ArrayList<Card> cardList) {
        Bundle args = new Bundle();
        args.putString(ARGS_TYPE, type);
        args.putParcelableArrayList(CARD_LIST, cardList);
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The divider is 0.5 dp tall and inset 16 dp from the left edge.
     */
    private void setupRecyclerView() {
        articleAdapter = new ArticleAdapter(getContext(), new ArrayList<>(), type);
        articleAdapter.setOnItemClick(article -> ArticleDetailActivity.start(getActivity(), article));
        recyclerView.setAdapter(articleAdapter);
        recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
            .setResId(R.drawable.divider_article)
            .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
            .setLeftOffset(ScreenUtils.dpToPxInt(getContext(), 16f))
            .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    /**
     * The page number comes from pageManager. The map step merges cards into the result before
     * display sees it.
     */
    private void loadData() {
        if (!type.equals(TYPE_WORLD_CUP)) {
            addSubscription(ArticleHelper.getArticleList(type, pageManager.getPage())
                .map(result -> {
                    ArticleResult.transform(result, cardList);
                    return result;
                })
                .subscribe(this::display, this::error));
        } else {
            loadWorldCupData();
        }
    }

    /**
     * A refresh replaces the list and a load-more appends to it. pageManager.success then receives
     * the page to decide whether more pages remain.
     */
    private void display(ArticleResult result) {
        List<Article> data = result.result.articleList;
        if (pageManager.isRefresh()) {
            articleAdapter.setNewData(data);
        } else {
            articleAdapter.addData(data);
        }
        pageManager.success(data);
        lastRefreshTime = new Date();
    }

    private void error(Throwable throwable) {
        showError(throwable);
        pageManager.error(throwable);
    }

    /**
     * zip emits only when both requests succeed, and an error in either goes to error(). The fresh
     * card list replaces cardList before the merge.
     */
    private void loadWorldCupData() {
        addSubscription(Observable.zip(ArticleHelper.getSpecialColumnList(),
            ArticleHelper.getArticleListByTag(TYPE_WORLD_CUP),
            (result, result2) -> {
                cardList = result.cardList;
                ArticleResult.transform(result2, cardList);
                return result2;
            })
            .subscribe(this::display, this::error));
    }

    @Override public String getStatisticsName() {
        return "文章列表 " + type;
    }

    /**
     * Everything is built before super.onActivityCreated is called.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setupRecyclerView();
        if (appBarLayout != null) {
            offsetChangedListener = (appBarLayout, verticalOffset) -> {
                if (swipeRefreshLayout != null) {
                    // Pull-to-refresh works only while the app bar is fully expanded, that is, at
                    // offset 0. Otherwise a downward drag would start a refresh instead of
                    // expanding the bar.
                    swipeRefreshLayout.setEnabled(verticalOffset == 0);
                }
            };
            appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        }
        // The page manager's pull-to-refresh goes through refreshData(), so ordinary types reload
        // the parent's cards first.
        pageManager = new PageManager(swipeRefreshLayout, recyclerView) {
            @Override public void onRefresh() {
                refreshData();
            }
        };
        // World-cup data arrives in one response, so paging is turned off for it.
        pageManager.setCanLoadMore(!type.equals(TYPE_WORLD_CUP));
        pageManager.setOnLoad(this::loadData);
        QuickReturnTopManager quickReturnTopManager = new QuickReturnTopManager(recyclerView);
        quickReturnTopManager.setOnScrollToTopCallback(() -> {
            if (appBarLayout != null) {
                // Scrolling back to the top also expands the app bar.
                appBarLayout.setExpanded(true);
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be created through a
        // newInstance method.
        type = getArguments().getString(ARGS_TYPE);
        cardList = getArguments().getParcelableArrayList(CARD_LIST);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_common_list, container, false);
        unbinder2 = ButterKnife.bind(this, rootView);
        // The container is the parent's ViewPager, which is tagged with its AppBarLayout before
        // setAdapter is called.
        appBarLayout = (AppBarLayout) container.getTag();
        return rootView;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (appBarLayout != null && offsetChangedListener != null) {
            // The app bar outlives this view, so the listener is removed to stop callbacks into a
            // destroyed page.
            appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
            offsetChangedListener = null;
        }
        unbinder2.unbind();
    }

    /**
     * Reloads only when data was loaded more than 15 * 60 * 1000 = 900000 ms (15 minutes) ago. It
     * does nothing before the first successful load, because lastRefreshTime is still null.
     */
    public void refresh() {
        if (lastRefreshTime != null &&
            new Date().getTime() - lastRefreshTime.getTime() > 15 * 60 * 1000) {
            pageManager.onRefresh();
        }
    }

    /**
     * Priority 10 delivers this before lower-priority subscribers on the main thread. It updates
     * the paid Article carried by the event, redraws, and then reloads the list from the server.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        if (event.getPayItem() != null && event.getPayItem() instanceof Article && isDataLoaded) {
            Article article = (Article) event.getPayItem();
            article.isBuy = 1;
            article.sellCount += 1;
            articleAdapter.notifyDataSetChanged();
            pageManager.onRefresh();
            LogUtils.e(getStatisticsName() + " reload");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ArticleListRefreshEvent event) {
        if (event.getRefreshOk() != null) {
            if (isVisibleToUser) {
                if (event.getRefreshOk()) {
                    pageManager.setUpRefresh();
                    loadData();
                } else {
                    setRefreshing(false);
                }
            }
        }
    }

    public void setCardList(ArrayList<Card> cardList) {
        this.cardList = cardList;
    }

    /**
     * The world-cup list reloads itself. Other types ask the parent to reload the column cards
     * first.
     */
    private void refreshData() {
        if (type.equals(TYPE_WORLD_CUP)) {
            pageManager.setUpRefresh();
            loadData();
        } else {
            EventBus.getDefault().post(new ExpertListRefreshEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(UpdateUserEvent event) {
        LogUtil.error("RecommendArticleListFragment", "UpdateUserEvent -- > 检测更新");
        // Ignored until the first data load has finished and the adapter exists.
        if (isDataLoaded && articleAdapter != null) {
            pageManager.onRefresh();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(UpdateEvent event) {
        // Only the visible page redraws and reloads.
        if (isVisibleToUser) {
            articleAdapter.notifyDataSetChanged();
            pageManager.onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(UpdateOldDataEvent event) {
        // Only the visible page reloads, on whatever page pageManager currently holds.
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadEvent event) {
        if (isDataLoaded && articleAdapter != null) {// 初始化完数据
            articleAdapter.notifyDataSetChanged();
        }
    }
}
