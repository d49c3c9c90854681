/*
 * Shows the review data list for one past day, starting with yesterday, and lets the user switch
 * days through DatePickerActivity. initView fixes the start date, fills the header and sets up the
 * list. initData shows only the footer and requests data for that date. The presenter later calls
 * showReviewDataList, which rebuilds the list. A picked date comes back as a DatePickerEvent and
 * triggers a new request unless it is the day already shown.
 */
package com.renvato.telvavex.jike.review.list.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.event.DatePickerEvent;
import com.telvavex.telvavex_android_framework.MultiTypeItem;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;
import com.renvato.telvavex.jike.review.data.Match;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.review.list.TodayReviewDataContract;
import com.renvato.telvavex.jike.review.list.TodayReviewDataPresenter;
import com.renvato.telvavex.jike.review.list.total.item.ReviewDataListFooterViewBinder;
import com.renvato.telvavex.jike.review.list.total.item.TodayReviewDataBinder;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryDataFragment extends BaseMvpFragmentation<TodayReviewDataContract.Presenter> implements TodayReviewDataContract.View {



  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

  @BindView(R.id.rl_history_header) RelativeLayout rl_history_header;

  @BindView(R.id.tv_date) TextView tv_date;

  @BindView(R.id.iv_date) ImageView mIvDate;

  @BindView(R.id.app_bar_layout) AppBarLayout app_bar_layout;



  private MultiTypeAdapter mAdapter;
  /**
   * Items handed to the adapter: the review rows (Match.Business) followed by exactly one footer,
   * which always stays last.
   */
  private List mList = new ArrayList();

  /**
   * The current day as a date string. It drives the header text, each request and the picker's
   * preselected date.
   */
  private String queryDate;
  List<Match.Business> matches;

  /**
   * Goes through the single presenter and asks with cache true, unlike the first load in initData,
   * which passes false.
   */
  private void getHistoryData(String date) {
    createPresenter().getReviewDataEntity(true, date);

  }


  public static HistoryDataFragment getInstance() {
    return new HistoryDataFragment();
  }




  @Override protected int getLayoutId() {
    return R.layout.fragment_today_review_data;
  }

  private void setupListView() {

    mAdapter = new MultiTypeAdapter();
    // Each item class maps to its own row binder, so review rows and the footer can share one
    // list.
    mAdapter.register(Match.Business.class, new TodayReviewDataBinder());
    mAdapter.register(MultiTypeItem.Footer.class, new ReviewDataListFooterViewBinder("更多历史数据请点击日历"));

    mRecyclerView.setAdapter(mAdapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(layoutManager);
    // Draws a 0.5dp divider with a 10dp left offset between rows.
    mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
        .setResId(R.drawable.divider_dcdcdc_05)
        .setUnDrawIndex(0)
        .setBottom((int) ScreenUtils.dpToPxInt(getContext(), 0.5f))
        .setLeftOffset((int) ScreenUtils.dpToPxInt(getContext(),10))
        .setWithFooter(true)
        .build());
  }

  @Override protected void initData() {
    matches = new ArrayList<>();
    // matches is still empty at this point, so the first render shows only the footer until data
    // arrives.
    mList.addAll(matches);
    mList.add(new MultiTypeItem.Footer());
    mAdapter.setItems(mList);
    mAdapter.notifyDataSetChanged();

    createPresenter().getReviewDataEntity(false, queryDate);
  }






  @Override protected void initView() {

    mIvDate.setVisibility(View.VISIBLE);
    app_bar_layout.setVisibility(View.GONE);

    // initData requests data for queryDate, so it has to be set here first.
    queryDate = DateUtils.getYesteday();
    tv_date.setText(queryDate + " " + DateUtils.getDayofweek(queryDate));

    // The picker opens with queryDate parsed back to a Date, so it preselects the day currently
    // shown.
    rl_history_header.setOnClickListener(v -> DatePickerActivity.start(getActivity(),DateUtils.getDateByStr(queryDate)));

    setupListView();
    // Paired with unregister in onDestroyView. EventBus throws if the same subscriber registers twice.
    EventBus.getDefault().register(this);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(DatePickerEvent event) {  //具体方法名随便取

    // Picking the day already shown returns early, with no new request and no header change.
    if (DateUtils.isSameDay(DateUtils.getDateByStr(queryDate),event.getSelectDate())){
      return;
    }
    // queryDate is updated before the request and the header, so both use the new day, and the
    // next event compares against it.
    queryDate = DateUtils.formatSimpleDateString(event.getSelectDate());
    getHistoryData(queryDate);
    tv_date.setText(queryDate + " " + DateUtils.getDayofweek(queryDate));

  }





  @Override public void showReviewDataList(ReviewData data) {
    // Rebuilds the list from scratch each time. A null match list leaves only the footer. Five
    // matches give six items, with the footer at index 5.
    matches.clear();

    if (data.getMatchList()!=null){
      matches.addAll(data.getMatchList());
    }

    // mList is refilled in place rather than passed to setItems again, so notifyDataSetChanged
    // redraws the list that initData gave the adapter.
    mList.clear();
    mList.addAll(matches);
    mList.add(new MultiTypeItem.Footer());
    mAdapter.notifyDataSetChanged();

  }

  @Override public void showReviewDataListFailed() {

  }

  @Override protected TodayReviewDataContract.Presenter createPresenter() {
    // Created lazily and then reused, so every request from this fragment goes through one
    // presenter.
    if (presenter == null) {
        presenter = new TodayReviewDataPresenter(this);
    }
    return presenter;
  }
}
