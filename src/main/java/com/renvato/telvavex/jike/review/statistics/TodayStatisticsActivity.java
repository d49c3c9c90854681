/*
 * Shows the statistics rows in a RecyclerView with pull-to-refresh, a share menu action and an
 * expandable text block. setupUI builds the list, adapter, divider and refresh listener. initData
 * opens a progress dialog and asks the presenter for data, and pull-to-refresh repeats that
 * request without the dialog. showList and showLoadFail are the only methods here that dismiss the
 * dialog and stop the refresh spinner. mList is the single list handed to the adapter, and it is
 * refilled in place on each successful load.
 */
package com.renvato.telvavex.jike.review.statistics;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpActivity;
import com.renvato.telvavex.jike.manger.QuickReturnTopManager;
import com.renvato.telvavex.jike.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 每日数据分析
 */
public class TodayStatisticsActivity extends BaseMvpActivity<TodayStatisticsContact.Presenter> implements TodayStatisticsContact.View {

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
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private TodayStatisticsAdapter mAdapter;
    /**
     * Raw List reused across loads. showList clears and refills it, then passes this same object
     * to setNewData, so the field and the adapter share one list.
     */
    private List mList = new ArrayList<>();

    private boolean mIsExpand;
    /**
     * Link passed to the share dialog in onOptionsItemSelected.
     */
    private String shareUrl = "https://api.sharehost.example/static/samenum/index.html#/share_download/bet_num_data";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_statistics;
    }

    /**
     * Creates the presenter on the first call and returns that same one afterwards, so initData
     * and the refresh listener both reach one instance.
     */
    @Override
    protected TodayStatisticsContact.Presenter createPresenter() {
        if (presenter == null) {
            presenter = new TodayStatisticsPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_article, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here. Every item still falls through to super, and
        // super's result is what gets returned.
        if (item.getItemId() == R.id.action_share) {
            ShareBottomSheetDialog dialog = new ShareBottomSheetDialog(TodayStatisticsActivity.this);
            dialog.share("竞彩号统计","示例应用竞彩号统计",shareUrl,0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupUI() {

        setTitle("竞彩号统计");
        // setElevation exists only from API 21 (Lollipop), hence the version check; setting 0
        // removes the action bar's shadow.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }
        setupRecyclerView();
    }

    @Override
    protected void initData() {
        // The dialog opened here is closed only by showList or showLoadFail.
        showProgressDialog();
        createPresenter().getData();
    }

    private void setupRecyclerView() {

        mIvDate.setVisibility(View.GONE);
        // The header date comes from the device clock at setup time and is not updated on refresh.
        tv_date.setText(DateUtils.formatDateWithWeek(new Date(System.currentTimeMillis())));
        mAdapter = new TodayStatisticsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        View emptyView = View.inflate(this,R.layout.view_empty,null);
        mAdapter.setEmptyView(emptyView);
        View footerView = View.inflate(this,R.layout.footer_review_data_list,null);
        mAdapter.addFooterView(footerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        LinearLayoutDivider divider = new LinearLayoutDivider.Builder(this)
                .setResId(R.drawable.divider_match)
                .setUnDrawIndex(0)
                .setBottom(ScreenUtils.dpToPxInt(this, 10))
                .setWithFooter(true)
                .build();
        mRecyclerView.addItemDecoration(divider);
        new QuickReturnTopManager(mRecyclerView);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh skips the progress dialog; the spinner turned on here is turned off in
            // showList or showLoadFail.
            swipeRefreshLayout.setRefreshing(true);
            createPresenter().getData();
        });
    }

    @OnClick(R.id.fl_expand)
    void expand(View v) {
        // mIsExpand starts false, so the first tap removes the two-line limit and turns the arrow
        // to 270 degrees; the next tap restores two lines and 90 degrees.
        mIsExpand = !mIsExpand;
        mTvReadMoreText.setMaxLines(mIsExpand ? Integer.MAX_VALUE : 2);
        mIvExpand.setRotation(mIsExpand ? 270 : 90);
    }

    @Override
    public void showList(List<SameNumOverviewList.ResultBean> list) {
        dismissProgressDialog();
        // A null list keeps the previous rows, and the refresh indicator is still reset.
        if (list == null) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // Clearing before addAll replaces the rows instead of appending, so an empty list leaves
        // no rows.
        mList.clear();
        mList.addAll(list);
        mAdapter.setNewData(mList);
        mAdapter.notifyDataSetChanged();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);

        }
    }

    @Override
    public void showLoadFail() {
        dismissProgressDialog();
        // A failure leaves mList and the adapter untouched, so rows from the last successful load
        // stay on screen.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
