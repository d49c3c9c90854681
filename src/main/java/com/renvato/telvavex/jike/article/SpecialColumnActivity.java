/*
 * Shows one column's article list: start() passes the column type and title as extras, and
 * onCreate reads them, builds the adapter, toolbar and list, then loads the first page. loadData
 * asks ArticleHelper for the page that PageManager reports; displayData fills the header and
 * either replaces or appends rows before telling PageManager the page succeeded, while error
 * reports failures to PageManager. PageManager calls back into loadData for later loads, so it and
 * the adapter are shared state across these calls. While the activity is registered with EventBus,
 * a payment event marks the paid article as bought and redraws the list.
 */
package com.renvato.telvavex.jike.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.article.entity.SpecialColumnResult;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.manger.PageManager;
import com.renvato.telvavex.jike.manger.QuickReturnTopManager;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;
import com.renvato.telvavex.jike.utils.GlideRoundTransform;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专栏文章
 */

public class SpecialColumnActivity extends BaseActivity {
    /**
     * The extra keys "type" and "title" must match the ones onCreate reads back.
     */
    public static void start(Context context, String type, String title) {
        Intent intent = new Intent(context, SpecialColumnActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @BindView(R.id.img_writer_avatar)
    ImageView imgWriterAvatar;
    @BindView(R.id.tv_special_column_name)
    TextView tvSpecialColumnName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    String columnType;
    String columnTitle;

    ArticleAdapter articleAdapter;
    PageManager pageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_column);
        // Fills the @BindView fields, so no bound view may be used before this call.
        ButterKnife.bind(this);
        columnType = getIntent().getStringExtra("type");
        columnTitle = getIntent().getStringExtra("title");
        articleAdapter = new ArticleAdapter(this, new ArrayList<Article>());
        setupToolbar();
        setupRecyclerView();
        // Pull-to-refresh is enabled only at offset 0, when the app bar is fully expanded; any
        // collapse, such as an offset of -40, disables it until the bar is expanded again.
        appbar.addOnOffsetChangedListener((appBarLayout, i) -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(i == 0);
            }
        });
        // Must be created before the first loadData, because loadData reads pageManager.getPage().
        pageManager = new PageManager(swipeRefreshLayout, recyclerView);
        pageManager.setOnLoad(this::loadData);
        loadData();
        // Scrolling back to the top also expands the app bar, so the header shows again.
        new QuickReturnTopManager(recyclerView).setOnScrollToTopCallback(() -> {
            appbar.setExpanded(true);
        });
        // Pairs with the unregister in onDestroy; both are needed to keep the registration
        // balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // Only Article pay items are handled, and the whole list is redrawn so the bought state
        // shows.
        if (event.getPayItem() != null && event.getPayItem() instanceof Article) {
            ((Article) event.getPayItem()).isBuy = 1;
            articleAdapter.notifyDataSetChanged();
        }
    }

    private void loadData() {
        // The result goes to displayData and any failure goes to error; the request is handed to
        // addSubscription.
        addSubscription(ArticleHelper.getSpecialColumn(columnType, pageManager.getPage())
                .subscribe(SpecialColumnActivity.this::displayData,
                        SpecialColumnActivity.this::error));
    }

    /**
     * The header avatar and description are set again on every page, not only the first.
     */
    private void displayData(SpecialColumnResult result) {
        Glide.with(getApplicationContext())
                .load(result.result.header.logo)
                .transform(new GlideRoundTransform(getApplicationContext()))
                .into(imgWriterAvatar);
        tvDesc.setText(Html.fromHtml(String.format("<font color='#ffcbc3'>介绍：</font><small>%s</small>", result.result.header.describe)));
        List<Article> articleList = result.result.articleList;
        // A refresh replaces the list with this page, and a later page is appended to it.
        if (pageManager.isRefresh()) {
            articleAdapter.setNewData(articleList);
        } else {
            articleAdapter.addData(articleList);
        }
        // This runs after the adapter is updated and receives the same page list.
        pageManager.success(articleList);
    }

    private void setupToolbar() {
        setTitle(columnTitle);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setHomeAsUpEnabled(true);
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(articleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is inset 16dp from the left, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_article)
                .setLeftOffset(ScreenUtils.dpToPxInt(SpecialColumnActivity.this, 16.0F)));
        // The article is marked read and the list redrawn after the detail screen is started.
        articleAdapter.setOnItemClick(article -> {
            ArticleDetailActivity.start(SpecialColumnActivity.this, article);
            article.read();
            articleAdapter.notifyDataSetChanged();
        });
    }

    private void error(Throwable e) {
        showErrorToast(e);
        pageManager.error(e);
    }
}
