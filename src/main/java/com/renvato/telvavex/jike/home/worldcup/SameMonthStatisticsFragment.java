/*
 * Shows a fixed list of same-month statistic rows in a RecyclerView inside a pull-to-refresh
 * layout, plus an info icon that opens a tips dialog. ButterKnife fills the four view fields
 * before initView runs. initView then builds the adapter, divider, empty view and footer, and
 * hands the adapter five hard-coded rows. A pull gesture routes to loadData. Both hideLoading and
 * showMessage stop the refresh spinner, so either a finished load or a reported message ends a
 * refresh.
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragment;
import com.renvato.telvavex.jike.home.samemonth.BookById;
import com.renvato.telvavex.jike.home.samemonth.Books;
import com.renvato.telvavex.jike.home.samemonth.SameMonthAdapter;
import com.renvato.telvavex.jike.home.samemonth.SameMonthStatistics;
import com.renvato.telvavex.jike.home.samemonth.SameMonthStatisticsContract;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SameMonthStatisticsFragment extends BaseMvpFragment<SameMonthStatisticsContract.Presenter> implements SameMonthStatisticsContract.View {

    @BindView(R.id.tv_header_text)
    TextView tvHeaderText;
    @BindView(R.id.keyDesc)
    ImageView keyDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initView. Every use of the adapter in this class happens there, after the view
     * fields are bound.
     */
    private SameMonthAdapter sameMonthAdapter;

    /**
     * Holds the five rows built in initView. setNewData hands this list to the adapter.
     */
    private List<SameMonthStatistics> sameMonthStatisticsList;

    public static SameMonthStatisticsFragment newInstance() {
        return new SameMonthStatisticsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_world_cup_same_month_statistics;
    }

    @Override
    protected void initView() {
        // The adapter must exist before the empty view, footer and rows are set on it below.
        sameMonthAdapter = new SameMonthAdapter();
        recyclerView.setAdapter(sameMonthAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is drawn from divider_match with a bottom of 10 dp, converted to pixels for
        // the current screen density. Index 0 and the footer are passed to the builder's
        // setUnDrawIndex and setWithFooter options as they stand.
        recyclerView.addItemDecoration(
                new LinearLayoutDivider.Builder(getContext())
                        .setResId(R.drawable.divider_match)
                        .setUnDrawIndex(0)
                        .setBottom(ScreenUtils.dpToPxInt(getContext(), 10))
                        .setWithFooter(false)
                        .build()
        );

        // The empty view takes the place of the list when the adapter holds no rows. The footer is
        // placed after the rows.
        sameMonthAdapter.setEmptyView(View.inflate(getContext(), R.layout.view_empty, null));
        sameMonthAdapter.setFooterView(View.inflate(getContext(), R.layout.footer_same_month, null));

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Each pull gesture calls loadData. The spinner stays on until hideLoading or showMessage
        // turns it off.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());

        // Fixed set of statistic rows shown in the list
        sameMonthStatisticsList = new ArrayList<>();
        SameMonthStatistics sameMonthStatistics1 = new SameMonthStatistics("非让球", "主胜奖金");
        sameMonthStatisticsList.add(sameMonthStatistics1);
        SameMonthStatistics sameMonthStatistics2 = new SameMonthStatistics("让球", "主胜奖金");
        sameMonthStatisticsList.add(sameMonthStatistics2);
        SameMonthStatistics sameMonthStatistics3 = new SameMonthStatistics("非让球日期", "日期");
        sameMonthStatisticsList.add(sameMonthStatistics3);
        SameMonthStatistics sameMonthStatistics4 = new SameMonthStatistics("让球日期", "日期");
        sameMonthStatisticsList.add(sameMonthStatistics4);
        SameMonthStatistics sameMonthStatistics5 = new SameMonthStatistics("让球数", "让球");
        sameMonthStatisticsList.add(sameMonthStatistics5);

        // setNewData replaces whatever the adapter held, so running initView again does not
        // duplicate the five rows.
        sameMonthAdapter.setNewData(sameMonthStatisticsList);
    }

    @Override
    protected SameMonthStatisticsContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void getBooksFinish(Books books) {

    }

    @Override
    public void showDataList(BookById bookById) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The null check covers calls that arrive after unbind has set swipeRefreshLayout to null.
        // The isRefreshing check avoids resetting a spinner that is not running.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        // Same stop as in hideLoading, so an error or info message also ends a pull-to-refresh.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    private void loadData() {
    }

    @OnClick(R.id.keyDesc)
    public void onViewClicked(View view) {
        // The dialog text comes from the clicked view's content description, so changing the tip
        // means changing that attribute in the layout. The positive button has no listener and
        // only dismisses the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage(view.getContentDescription())
                .setPositiveButton("我知道了", null)
                .create();
        // The button colour is set in the show listener because AlertDialog builds its buttons
        // when it is shown; calling getButton before that can return null.
        alertDialog.setOnShowListener(dialogInterface -> alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.tips_dialog_button_color)));
        alertDialog.show();
    }
}
