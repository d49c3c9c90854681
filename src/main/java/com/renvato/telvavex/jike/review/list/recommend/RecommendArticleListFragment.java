/*
 * Shows a paged list of articles of one type inside a CommonListFragment; the type comes from the
 * "type" argument set by newInstance. loadData requests the page manager's current page on an IO
 * thread. On the main thread it then replaces or extends the articles list that the adapter reads,
 * and switches between the empty and content layers. EventBus purchase and read events later
 * redraw the list or refresh it. Registration happens in onActivityCreated and ends in onDestroy.
 */
package com.renvato.telvavex.jike.review.list.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.CommonListFragment;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.ArticleAdapter;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.article.event.ReadEvent;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendArticleListFragment extends CommonListFragment {

    public static final String EXTRA_TYPE = "type";
    /**
     * Backing list shared with the adapter by reference. loadData changes it in place and then
     * notifies the adapter.
     */
    List<Article> articles = new ArrayList<>();
    /**
     * Read in onCreate from the arguments that newInstance sets.
     */
    String articleType;
    private ArticleAdapter articleAdapter;

    public static RecommendArticleListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);
        RecommendArticleListFragment fragment = new RecommendArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Created lazily so that every call returns the one adapter wrapping articles.
        if (articleAdapter == null) {
            articleAdapter = new ArticleAdapter(getContext(), articles);
        }
        return articleAdapter;
    }

    @Override
    protected void loadData() {
        addSubscription(Network.getTelvaVexApi()
                .getSpecialColumn(articleType, pageManager.getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // A refresh drops the old items before the page is appended. A later
                            // page is added after the existing items.
                            if (pageManager.isRefresh()) {
                                articles.clear();
                            }
                            articles.addAll(result.result.articleList);
                            pageManager.success(result.result.articleList);

                            //数据为空时展示空布局
                            if (pageManager.isRefresh() && articles.isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();
                            }
                            recyclerView.getAdapter().notifyDataSetChanged();
                        },
                        throwable -> {
                            // On failure the list is left unchanged and the error goes to the page
                            // manager.
                            pageManager.error(throwable);
                        }
                )
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_article));
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articleType = getArguments().getString(EXTRA_TYPE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // An Article purchase marks the posted object bought and only redraws, and only after data
        // has loaded. A TicketInfo purchase instead reloads the whole list through the page
        // manager.
        if (event.getPayItem() != null && event.getPayItem() instanceof Article && isDataLoaded) {
            ((Article) event.getPayItem()).isBuy = 1;
            getAdapter().notifyDataSetChanged();
            LogUtils.e(getStatisticsName() + "Article reload");
        } else if (event.getPayItem() != null && event.getPayItem() instanceof TicketInfo) {
            pageManager.onRefresh();
            LogUtils.e(getStatisticsName() + "Article after buy ticket reload");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadEvent event) {
        // Redraws so read state shows. It is skipped until data has loaded and the adapter exists.
        if (isDataLoaded && articleAdapter != null) {
            articleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getStatisticsName() {
        // Also used as the prefix of the log lines in the purchase handler.
        return "文章分析";
    }

}
