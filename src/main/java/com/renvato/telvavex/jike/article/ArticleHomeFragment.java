/*
 * Shows an article home screen with a horizontal strip of special-column cards above a four-tab
 * pager of article lists. The first lazy load fetches the column cards, fills the strip and builds
 * the pager, and every page gets the same card list. A later refresh, started by an
 * ExpertListRefreshEvent from a child list, pushes the new cards into the existing pages and posts
 * ArticleListRefreshEvent so the visible page reloads. After each load and each card tap, a
 * RedPointEvent is posted saying whether any card still has news. setupRecyclerView runs in
 * onActivityCreated and must come before any load result, because the success handler writes into
 * its adapter.
 */
package com.renvato.telvavex.jike.article;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.event.ArticleListRefreshEvent;
import com.renvato.telvavex.jike.event.ExpertListRefreshEvent;
import com.renvato.telvavex.jike.event.RedPointEvent;
import com.renvato.telvavex.jike.forecast.AlgorithmActivity;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.manger.HorizontalTipsManger;
import com.renvato.telvavex.jike.match.entity.Card;
import com.renvato.telvavex.jike.setting.SettingPreferences;
import com.renvato.telvavex.jike.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleHomeFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnBinder;

    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.viewpager) ViewPager viewpager;
    BaseFragmentPageAdapter pageAdapter;
    @BindView(R.id.recyclerView) RecyclerView specialColumnRecyclerView;
    SpecialColumnAdapter specialColumnAdapter;
    /**
     * Becomes true only after the first successful load has built the pager. Until then
     * pageAdapter is null, so onVisible must not touch the child pages.
     */
    boolean pagerInitialized;
    @BindView(R.id.img_arrow_left) ImageView imgArrowLeft;
    @BindView(R.id.img_arrow_right) ImageView imgArrowRight;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;


    public ArticleHomeFragment() {

    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_article_home, container, false);
        mUnBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        loadData(false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (pagerInitialized) {
            refreshCurrentChildFragment();
        }
    }


    /**
     * With isRefresh false the pager is created; with true the existing pages are reused. A failed
     * refresh posts ArticleListRefreshEvent(false), so the visible child stops its refresh spinner
     * instead of waiting forever.
     */
    private void loadData(boolean isRefresh) {
        addSubscription(ArticleHelper.getSpecialColumnList()
            .subscribe(result -> {
                // This must come before setupViewPager, because the pages are handed
                // specialColumnAdapter.getData().
                specialColumnAdapter.setNewData(result.cardList);
                setupViewPager(isRefresh);
                saveAllNewVersion();
                checkIsHasNew();
            }, e -> {
                if (isRefresh) {
                    EventBus.getDefault().post(new ArticleListRefreshEvent(false));
                }
                LogUtils.e(e);
                showError(e);
            }));

    }

    /**
     * Calls refresh on the page now shown. That child reloads only if its last successful load is
     * more than 15 minutes old.
     */
    private void refreshCurrentChildFragment() {
        ((ArticleListFragment) pageAdapter.getItem(viewpager.getCurrentItem()))
            .refresh();
    }

    /**
     * Runs only once, while the saved first-time flag is unset. It marks every card's current
     * version as seen through saveLatestVersion, and later loads skip this because the flag is
     * then stored.
     */
    private void saveAllNewVersion() {
        if (!SettingPreferences.getArticleFirst(getContext())) {
            SettingPreferences.saveArticleFirst(getContext());
            for (int i = 0; i < specialColumnAdapter.getData().size(); i++) {
                specialColumnAdapter.getItem(i).saveLatestVersion();
            }
        }
    }

    private void setupRecyclerView() {
        specialColumnAdapter = new SpecialColumnAdapter(getContext(), new ArrayList<>());
        // A tap marks the card as seen, redraws the strip to hide its red point, re-evaluates the
        // tab badge, then opens AlgorithmActivity with card.attribute.type passed for both type
        // arguments.
        specialColumnAdapter.setOnItemClick(card -> {
            card.saveLatestVersion();
            specialColumnAdapter.notifyDataSetChanged();
            checkIsHasNew();
            AlgorithmActivity.start(getContext(), card.attribute.type, card.attribute.type, true);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        specialColumnRecyclerView.setLayoutManager(linearLayoutManager);
        specialColumnRecyclerView.setAdapter(specialColumnAdapter);
        // The manager is not kept in a field; it works only through the views passed to it.
        new HorizontalTipsManger(specialColumnRecyclerView, imgArrowLeft, imgArrowRight);
    }

    private void setupTabLayout() {
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * Posts RedPointEvent(2) as soon as any card reports news; otherwise, including for an empty
     * list, posts RedPointEvent(2, true).
     */
    private void checkIsHasNew() {
        for (Card card : specialColumnAdapter.getData()) {
            if (card.isNews()) {
                EventBus.getDefault().post(new RedPointEvent(2));
                return;
            }
        }
        EventBus.getDefault().post(new RedPointEvent(2, true));
    }

    private void setupViewPager(boolean isRefresh) {
        // On refresh, the pages already exist, so they only get the new card list.
        if (isRefresh) {
            // The bound 4 matches the four pages created below, so changing the tab count means
            // changing it too. The cast is needed because getData is typed as List.
            for (int i = 0; i < 4; i++) {
                ((ArticleListFragment) pageAdapter.getItem(i)).setCardList((ArrayList<Card>) specialColumnAdapter
                    .getData());
            }
            // Posted after setCardList, so the visible child's reload merges against the new
            // cards.
            EventBus.getDefault().post(new ArticleListRefreshEvent(true));
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ArticleListFragment.newInstance(ArticleListFragment.TYPE_ALL, (ArrayList<Card>) specialColumnAdapter
            .getData()));
        fragments.add(ArticleListFragment.newInstance(ArticleListFragment.TYPE_RECOMMEND, (ArrayList<Card>) specialColumnAdapter
            .getData()));
        fragments.add(ArticleListFragment.newInstance(ArticleListFragment.TYPE_ESSENCE, (ArrayList<Card>) specialColumnAdapter
            .getData()));
        fragments.add(ArticleListFragment.newInstance(ArticleListFragment.TYPE_OTHERS, (ArrayList<Card>) specialColumnAdapter
            .getData()));
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("推荐");
        titles.add("精华");
        titles.add("其他");

        pageAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragments, titles);
        // A limit of 3 keeps all four pages alive: the current one plus three off-screen.
        viewpager.setOffscreenPageLimit(3);
        // Child lists read this tag from their container in onCreateView to find the app bar, and
        // setAdapter may create them at once, so the tag goes first.
        viewpager.setTag(appBarLayout);
        viewpager.setAdapter(pageAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            // Switching tabs asks the newly selected page to refresh if its data is stale.
            @Override public void onPageSelected(int position) {
                refreshCurrentChildFragment();
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
        setupTabLayout();
        // Set last, so onVisible can rely on pageAdapter and the pages being ready.
        pagerInitialized = true;
    }

    /**
     * A child list posts this on pull-to-refresh; the column cards are reloaded on the refresh
     * path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ExpertListRefreshEvent event) {
        loadData(true);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before lazyLoad's result arrives. Registration is guarded because
        // EventBus throws when an already-registered subscriber registers again.
        setupRecyclerView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The subscription spans from onActivityCreated to onDestroy, longer than the view binding
        // released in onDestroyView.
        EventBus.getDefault().unregister(this);
    }

    @Override public String getStatisticsName() {
        return "文章首页";
    }

    /**
     * Each item is a fifth of the screen width. For example, 1080 px wide gives 216 px items, so
     * about five columns fit side by side.
     */
    public class SpecialColumnAdapter extends BaseRecyclerAdapter<Card> {

        public SpecialColumnAdapter(Context context, List<Card> data) {
            super(context, data);
        }

        @Override protected View getItemView(int viewType, ViewGroup parent) {
            DisplayMetrics phoneMetrics = mContext.getResources().getDisplayMetrics();
            View view = mLayoutInflater.inflate(viewType, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(phoneMetrics.widthPixels / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override protected int getLayoutResId() {
            return R.layout.item_home_ticket_author;
        }

        @Override protected void convert(BaseViewHolder helper, Card item) {
            Glide.with(mContext)
                .load(item.attribute.getThumbnailLogo())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(R.id.img_writer_avatar));
            helper.setText(R.id.tv_special_column_name, item.attribute.name);
            // INVISIBLE rather than GONE, so the item layout does not shift when the point
            // toggles.
            helper.getView(R.id.img_red_point).setVisibility(item.isNews() ? View.VISIBLE : View.INVISIBLE);
            helper.setText(R.id.status, item.attribute.status);
            // The status text and the hot flag are shown together when the status is non-empty,
            // and both are hidden otherwise.
            helper.getView(R.id.status).setVisibility(TextUtils.isEmpty(item.attribute.status) ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.hot_flag).setVisibility(!TextUtils.isEmpty(item.attribute.status) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
