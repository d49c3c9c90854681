/*
 * Shows the statistics tab for one lottery match. It fetches the same-initial-odds overview and a
 * statistics book in parallel, lists the detail rows of the last match entry, and fills a five-row
 * same-month table. Arguments stored by newInstance are read in onCreate. onCreateView binds the
 * views, onActivityCreated builds both adapters and the month heading, and lazyLoad then creates
 * the five SameMonth rows and starts loadData. When both responses arrive, getSameMonthData
 * reduces the detail rows to lookup keys (two odds buckets, a handicap label and the weekday) and
 * copies only the book rows whose key matches into the SameMonth rows.
 */
package com.renvato.telvavex.jike.match;

import android.os.Bundle;
import android.util.Pair;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.match.entity.result.Book;
import com.renvato.telvavex.jike.match.entity.result.BookData;
import com.renvato.telvavex.jike.match.entity.result.BookDataData;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.review.data.Match;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.review.data.ReviewDataDetail;
import com.renvato.telvavex.jike.review.list.total.item.ReviewDetailDataBinder;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 竞彩赛事统计
 */
public class LotteryStatisticsFragment extends BaseLoadingFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.keySameMonthDesc)
    ImageView keySameMonthDesc;
    @BindView(R.id.emptyRecyclerView)
    TextView emptyRecyclerView;
    @BindView(R.id.tv_same_month_statistics)
    TextView tvSameMonthStatistics;
    @BindView(R.id.sameMonthRecyclerView)
    RecyclerView sameMonthRecyclerView;

    /**
     * Read from the arguments. It is -1 when the bundle lacks dataId, which makes loadData return
     * at once, and it stays 0 when the fragment has no arguments at all.
     */
    private int dataId;
    /**
     * Expected in the form yyyy-MM-dd HH:mm:ss. It is parsed for the month heading and handed to
     * DateUtils for the weekday key.
     */
    private String datetime;

    /**
     * Five rows whose positions must match the indexes returned by getSameMonthPos.
     * getSameMonthData fills them in place by index.
     */
    private List<SameMonth> sameMonthList;
    private MultiTypeAdapter mAdapter;

    private SameMonthAdapter sameMonthAdapter;
    private String leagueName;
    private Unbinder mUnBinder;

    /**
     * Builds the match keys from the detail rows, then scans two tables of the book. A detail row
     * with play type 549 sets mh_result from the six-bucket scale. Any other play type sets
     * mr_result from the four-bucket scale and d_result from the handicap. A later row of the same
     * kind overwrites an earlier one, so the last one wins. A key with no source row stays --.
     */
    private void getSameMonthData(List<ReviewDataDetail> dataList, Book book) {
        String mh_result = "--";
        String mr_result = "--";
        String d_result = "--";
        // Both weekday keys come from the same call, so rows 2 and 3 are matched against the same
        // weekday.
        String dayofweek = DateUtils.getDayofweek(datetime);
        String dayofweekOne = DateUtils.getDayofweek(datetime);
        for (int i = 0; i < dataList.size(); i++) {
            ReviewDataDetail dataDetail = dataList.get(i);
            float rate = dataDetail.getH();
            boolean handicapWin = dataDetail.getPlayType() == 549;
            if (handicapWin) {
                mh_result = selectScope(true, rate);
            } else {
                mr_result = selectScope(false, rate);
                // The cast truncates toward zero. For example, fixedodds -1 gives 让1球, fixedodds 1
                // gives 受让1球, 0 gives 让0球, and -1.5 also gives 让1球.
                d_result = (int)dataDetail.getFixedodds() > 0 ? "受" : "";
                d_result += "让" + Math.abs((int)dataDetail.getFixedodds()) + "球";

            }
        }
        if (book != null && book.getResult() != null) {
            // dataTable holds the historical figures and goes to setMonthData. currentDataTable
            // below holds the current figures and goes to setNowData, with the same matching
            // rules.
            List<BookData> list = book.getResult().getDataTable();
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    BookData bookData = list.get(i);
                    // An unknown dtype gives -1, which fails every branch below, so all of that
                    // table's rows are skipped.
                    int index = getSameMonthPos(bookData.getDtype());
                    if (bookData.getData() != null && !bookData.getData().isEmpty()) {
                        for (int j = 0; j < bookData.getData().size(); j++) {
                            BookDataData data = bookData.getData().get(j);
                            // Index 0 matches rows by hRate against the 549 bucket, 1 by hRate
                            // against the other bucket, 2 and 3 by weekday, and 4 by the handicap
                            // label, with an extra true flag.
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        if (index != 3) {
                                            if (index == 4) {
                                                if (data.getFixedodds() != null && data.getFixedodds().equals(d_result)) {
                                                    sameMonthList.get(index).setMonthData(data, data.getFixedodds(), true);
                                                }
                                            }
                                        } else {
                                            if (data.getDayOfWeek() != null && data.getDayOfWeek().equals(dayofweekOne)) {
                                                sameMonthList.get(index).setMonthData(data, data.getDayOfWeek());
                                            }
                                        }
                                    } else {
                                        if (data.getDayOfWeek() != null && data.getDayOfWeek().equals(dayofweek)) {
                                            sameMonthList.get(index).setMonthData(data, data.getDayOfWeek());
                                        }
                                    }
                                } else {
                                    if (data.gethRate() != null && data.gethRate().equals(mr_result)) {
                                        sameMonthList.get(index).setMonthData(data, data.gethRate());
                                    }
                                }
                            } else {
                                if (data.gethRate() != null && data.gethRate().equals(mh_result)) {
                                    sameMonthList.get(index).setMonthData(data, data.gethRate());
                                }
                            }
                        }
                    }
                }
            }
            List<BookData> currentDataTable = book.getResult().getCurrentDataTable();
            if (currentDataTable != null && !currentDataTable.isEmpty()) {
                for (int i = 0; i < currentDataTable.size(); i++) {
                    BookData bookData = currentDataTable.get(i);
                    int index = getSameMonthPos(bookData.getDtype());
                    if (bookData.getData() != null && !bookData.getData().isEmpty()) {
                        for (int j = 0; j < bookData.getData().size(); j++) {
                            BookDataData data = bookData.getData().get(j);
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        if (index != 3) {
                                            if (index == 4) {
                                                if (data.getFixedodds() != null && data.getFixedodds().equals(d_result)) {
                                                    sameMonthList.get(index).setNowData(data, data.getFixedodds(), true);
                                                }
                                            }
                                        } else {
                                            if (data.getDayOfWeek() != null && data.getDayOfWeek().equals(dayofweekOne)) {
                                                sameMonthList.get(index).setNowData(data, data.getDayOfWeek());
                                            }
                                        }
                                    } else {
                                        if (data.getDayOfWeek() != null && data.getDayOfWeek().equals(dayofweek)) {
                                            sameMonthList.get(index).setNowData(data, data.getDayOfWeek());
                                        }
                                    }
                                } else {
                                    if (data.gethRate() != null && data.gethRate().equals(mr_result)) {
                                        sameMonthList.get(index).setNowData(data, data.gethRate());
                                    }
                                }
                            } else {
                                if (data.gethRate() != null && data.gethRate().equals(mh_result)) {
                                    sameMonthList.get(index).setNowData(data, data.gethRate());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a table's dtype to its position in sameMonthList, so the order here must agree with the
     * rows created in lazyLoad. A null type throws NullPointerException from the string switch.
     */
    private int getSameMonthPos(String type) {
        switch (type) {
            case "爆冷统计":
                return 0;
            case "让球爆冷统计":
                return 1;
            case "竞彩日期爆冷统计":
                return 2;
            case "竞彩让球日期爆冷统计":
                return 3;
            case "让球数爆冷统计":
                return 4;
        }
        return -1;
    }

    /**
     * Zips the two requests, so both must succeed before anything is shown. The combiner runs on
     * the io thread and keeps the book only when the overview has at least one match entry, so an
     * empty overview leaves the month table unfilled. An error in either request shows the error
     * view.
     */
    private void loadData(int dataId) {
        if (dataId == -1) {
            return;
        }
        addSubscription(Observable.zip(Network.getTelvaVexApi().getSameInitOddsOverview(dataId),
                Network.getTelvaVexApi().getBook(dataId), (sameInitOddsOverview, book) -> {
                    List<ReviewDataDetail> dataList = new ArrayList<>();
                    Book statisticsBook = null;
                    if (sameInitOddsOverview != null && book != null) {
                        ReviewData reviewData = ReviewData.transform(sameInitOddsOverview);
                        List<Match.Business> businessList = reviewData.getMatchList();
                        if (businessList != null && businessList.size() != 0) {
                            // Only the last element of the match list supplies rows; earlier
                            // elements are ignored.
                            dataList.addAll(businessList.get(businessList.size() - 1).getReviewDataDetailList());
                            // The sameMonthList rows are changed in place on the main thread
                            // before they are passed to the adapter.
                            statisticsBook = book;
                        }

                    }
                    return new Pair<>(dataList, statisticsBook);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            List<ReviewDataDetail> dataList = result.first;
                            // getSameMonthData changes the rows the month adapter already holds,
                            // so the setNewData call below is what redraws them.
                            if (result.second != null) {
                                getSameMonthData(dataList, result.second);
                            }
                            // With no detail rows the content is replaced by the empty state, and
                            // the month table is not redrawn even if it was filled.
                            if (dataList.isEmpty()) {
                                showEmpty();
                            } else {
                                showContent();
                                mAdapter.setItems(dataList);
                                mAdapter.notifyDataSetChanged();
                                emptyRecyclerView.setVisibility(View.GONE);
                                if (dataList == null || dataList.isEmpty()) {
                                    emptyRecyclerView.setVisibility(View.VISIBLE);
                                }
                                sameMonthAdapter.setNewData(sameMonthList);
                            }
                        },
                        throwable -> showErrorView()
                ));
    }

    /**
     * Stores the values that onCreate reads back. Because they are fragment arguments, they are
     * restored when the system recreates the fragment.
     */
    public static LotteryStatisticsFragment newInstance(int dataId, String datetime, String leagueName) {
        LotteryStatisticsFragment fragment = new LotteryStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dataId", dataId);
        bundle.putString("datetime", datetime);
        bundle.putString("leagueName", leagueName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * sameMonthAdapter must already exist, so this relies on onActivityCreated having run. Each
     * call rebuilds the five rows, which discards any earlier results.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        sameMonthList = new ArrayList<>();
        // This insertion order gives the indexes 0 to 4 that getSameMonthPos returns for the
        // matching dtype.
        SameMonth sameMonth_item_1 = new SameMonth("非让球","主胜奖金");
        sameMonthList.add(sameMonth_item_1);
        SameMonth sameMonth_item_2 = new SameMonth("让球", "主胜奖金");
        sameMonthList.add(sameMonth_item_2);
        SameMonth sameMonth_item_3 = new SameMonth("非让球日期","日期");
        sameMonthList.add(sameMonth_item_3);
        SameMonth sameMonth_item_4 = new SameMonth("让球日期", "日期");
        sameMonthList.add(sameMonth_item_4);
        SameMonth sameMonth_item_5 = new SameMonth("让球数", "让球");
        sameMonthList.add(sameMonth_item_5);

        sameMonthAdapter.setNewData(sameMonthList);
        loadData(dataId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The detail list uses a single binder for ReviewDataDetail items, and loadData feeds it
        // through setItems.
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(ReviewDataDetail.class, new ReviewDetailDataBinder());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.divider_dcdcdc_05)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .build());

        // A parse failure is only logged and leaves date null, which is then passed to
        // formatDateString.
        SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            date = timeformat.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Integer.valueOf drops the leading zero, so a month string 03 yields a heading ending in
        // 3月统计.
        tvSameMonthStatistics.setText("初盘" + leagueName + (Integer.valueOf(DateUtils.formatDateString(date,"MM")) + "月统计"));

        // Created here rather than in lazyLoad, because lazyLoad calls setNewData on it.
        sameMonthAdapter = new SameMonthAdapter();
        sameMonthRecyclerView.setAdapter(sameMonthAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        sameMonthRecyclerView.setLayoutManager(linearLayoutManager);
        sameMonthRecyclerView.setHasFixedSize(true);
        // Nested scrolling and focus are turned off, so this inner list neither scrolls by itself
        // nor takes focus from the outer layout.
        sameMonthRecyclerView.setNestedScrollingEnabled(false);
        sameMonthRecyclerView.setFocusable(false);
        sameMonthRecyclerView.setFocusableInTouchMode(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing dataId becomes -1 and a missing leagueName becomes empty. datetime has no
        // default and may be null.
        if (getArguments() != null) {
            dataId = getArguments().getInt("dataId", -1);
            datetime = getArguments().getString("datetime");
            leagueName = getArguments().getString("leagueName", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds this fragment's annotated fields to the view the base class inflates. The unbinder
        // is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the icon listener. A second unbind throws
        // IllegalStateException.
        mUnBinder.unbind();
    }

    /**
     * Left empty; taps on the description icon go through onViewClicked instead.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * The dialog text comes from the icon's content description, so changing that attribute in the
     * layout changes the explanation shown.
     */
    @OnClick(R.id.keySameMonthDesc)
    public void onViewClicked(View view) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(view.getContentDescription())
                .setPositiveButton("我知道了", null)
                .create();

        // getButton yields the button only once the dialog has been shown, so its color is set in
        // the show listener.
        dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(getContext(), R.color.tips_dialog_button_color)));

        dialog.show();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lottery_statics;
    }

    @Override
    public String getStatisticsName() {
        return "竞彩统计";
    }

    /**
     * Turns a rate into the bucket label used as the hRate key. The handicap scale is ≤ 1.4,
     * 1.4-1.7, 1.7-1.9, 1.9-2.4, 2.4-3.0 and > 3; the other scale is ≤ 1.7, 1.7-2.4, 2.4-3.5 and >
     * 3.5. Upper bounds are inclusive, so 1.8 gives 1.7-1.9 on the first scale and 1.7-2.4 on the
     * second. The labels must equal the book's hRate strings exactly, spaces included.
     */
    private String selectScope(boolean handicapWin, float rate) {
        if (handicapWin) {
            if (rate <= 1.4) {
                return "≤ 1.4";
            } else if (rate > 1.4 && rate <= 1.7) {
                return "1.4-1.7";
            } else if (rate > 1.7 && rate <= 1.9) {
                return "1.7-1.9";
            } else if (rate > 1.9 && rate <= 2.4) {
                return "1.9-2.4";
            } else if (rate > 2.4 && rate <= 3.0) {
                return "2.4-3.0";
            } else {
                return "> 3";
            }
        } else {
            if (rate <= 1.7) {
                return "≤ 1.7";
            } else if (rate > 1.7 && rate <= 2.4) {
                return "1.7-2.4";
            } else if (rate > 2.4 && rate <= 3.5) {
                return "2.4-3.5";
            } else {
                return "> 3.5";
            }
        }
    }

}
