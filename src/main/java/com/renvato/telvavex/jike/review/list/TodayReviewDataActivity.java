/*
 * Shows the review-data screen as one ViewPager of five pages, split by the two title tabs into a
 * statistics group (the first three pages) and a recommendation group (the last two). setupUI
 * wires the title tabs and a page-change listener so that showSection always follows the selected
 * page. initData asks the presenter for the review data. The result comes back through
 * showReviewDataList, which builds all five pages, or through showReviewDataListFailed, which only
 * closes the progress dialog. The pager has no adapter until data arrives.
 */
package com.renvato.telvavex.jike.review.list;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpActivity;
import com.renvato.telvavex.jike.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.review.list.history.HistoryDataFragment;
import com.renvato.telvavex.jike.review.list.rank.ReviewDataRankFragment;
import com.renvato.telvavex.jike.review.list.recommend.RecommendArticleListFragment;
import com.renvato.telvavex.jike.review.list.recommend.RecommendTicketListFragment;
import com.renvato.telvavex.jike.review.list.total.TodayDataFragment;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;
import com.renvato.telvavex.jike.ui.TopTab;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 复盘数据：标题里的“数据统计 / 推荐”切换两组页面。数据统计是今日数据、概率排行和历史数据，
 * 推荐是文章和方案；top_tab 的前三个标签对应数据统计的三页，后两个对应推荐的两页。
 */
public class TodayReviewDataActivity extends BaseMvpActivity<TodayReviewDataContract.Presenter>
        implements TodayReviewDataContract.View {

    /**
     * 推荐的文章和方案来自的专家（数据狐：用历史同赔数据说话）
     */
    public static final String RECOMMEND_TYPE = "shujuhu";
    /**
     * 数据统计的页数，之后的页属于推荐
     */
    private static final int STATISTICS_PAGE_COUNT = 3;

    /**
     * Page address passed to the share sheet; only onViewClicked reads it.
     */
    private String shareUrl = "https://api.sharehost.example/static/review/index.html#/share_download/review_data";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab_statistics)
    RadiusTextView tabStatistics;
    @BindView(R.id.tab_recommend)
    RadiusTextView tabRecommend;
    @BindView(R.id.top_tab)
    TopTab topTab;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_fun)
    ImageView ivFun;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_review_data;
    }

    @Override
    protected void setupUI() {
        // getSupportActionBar returns the toolbar set here, so this call must come first or the
        // next two lines would have no action bar to configure.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabStatistics.setOnClickListener(v -> mViewpager.setCurrentItem(0));
        // Jumps to the first recommendation page: with STATISTICS_PAGE_COUNT at 3 that is index 3,
        // the article list.
        tabRecommend.setOnClickListener(v -> mViewpager.setCurrentItem(STATISTICS_PAGE_COUNT));
        // Keeps the title tabs and the visible top_tab labels in step with swipes as well as taps;
        // the tab clicks above reach showSection only through this listener.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSection(position < STATISTICS_PAGE_COUNT);
            }
        });
        topTab.setup(mViewpager);
        // Marks the statistics group up front, because the listener fires only on a later page
        // change and page 0 is where the pager starts.
        showSection(true);
    }

    /**
     * 标题里选中当前页所属的一组，top_tab 只显示这一组的标签。
     */
    private void showSection(boolean statistics) {
        tabStatistics.setSelected(statistics);
        tabRecommend.setSelected(!statistics);
        // Labels are matched to groups by child index: children 0 to 2 show only for statistics
        // and 3 onward only for recommendations. For example, with statistics false, child 1 gives
        // (true) == false, so it is GONE.
        for (int i = 0; i < topTab.getChildCount(); i++) {
            topTab.getChildAt(i).setVisibility((i < STATISTICS_PAGE_COUNT) == statistics ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    protected TodayReviewDataContract.Presenter createPresenter() {
        // Builds the presenter once and reuses it; initData calls this method again, and without
        // the null check a second presenter would be created.
        if (presenter == null) {
            presenter = new TodayReviewDataPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void initData() {
        // Closed by either result callback, so every load must end in one of them.
        showProgressDialog();
        // 今日数据先取缓存
        createPresenter().getReviewDataEntity(false, "");
    }

    @Override
    public void showReviewDataList(ReviewData entity) {
        dismissProgressDialog();
        // The order must match the tab titles and STATISTICS_PAGE_COUNT: the first three are
        // statistics pages, the last two are recommendations.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TodayDataFragment.getInstance(entity));
        fragments.add(ReviewDataRankFragment.getInstance(entity));
        fragments.add(HistoryDataFragment.getInstance());
        fragments.add(RecommendArticleListFragment.newInstance(RECOMMEND_TYPE));
        fragments.add(RecommendTicketListFragment.newInstance(RECOMMEND_TYPE));
        // One title per page, taken in the same order as the fragments.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.review_data_tabs));
        // Keeps all other pages alive (5 pages give a limit of 4), so switching groups never
        // rebuilds a fragment.
        mViewpager.setOffscreenPageLimit(fragments.size() - 1);
        mViewpager.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @Override
    public void showReviewDataListFailed() {
        // Only the dialog is closed; the pager keeps no adapter, so the screen shows no pages.
        dismissProgressDialog();
    }

    @OnClick(R.id.iv_fun)
    void onViewClicked() {
        ShareBottomSheetDialog dialog = new ShareBottomSheetDialog(this);
        dialog.share("复盘数据", "示例应用复盘数据", shareUrl, 0);
    }
}
