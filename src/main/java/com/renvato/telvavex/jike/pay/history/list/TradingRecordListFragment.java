/*
 * Shows the trading-record list. initView sets the title and builds a MultiTypeAdapter that maps
 * TradingRecord items to TradingRecordViewBinder, using the fragment's support delegate. It then
 * attaches a vertical LinearLayoutManager. initData fills the adapter from the static
 * sTradingList, and it uses mAdapter, which setupList creates, so it depends on initView having
 * run first.
 */
package com.renvato.telvavex.jike.pay.history.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;

import butterknife.BindView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TradingRecordListFragment extends BaseMvpFragmentation {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MultiTypeAdapter mAdapter;
    /**
     * Static and shared by all instances of this fragment. It is filled once, when the class
     * loads.
     */
    public static List<TradingRecord> sTradingList = new ArrayList<>();

    // 示例数据
    static {
        // Builds six records, each holding three identical entries with today's month-day text, an
        // amount of -38 and a fixed plan name. Every record uses the current date.
        for (int i = 0; i < 6; ++i) {
            TradingRecord tradingRecord = new TradingRecord();
            List<TradingRecord.PayHistoryDetail> payHistoryDetailList = new ArrayList<>();
            for (int j = 0; j < 3; ++j) {
                TradingRecord.PayHistoryDetail payHistoryDetail = new TradingRecord.PayHistoryDetail();
                payHistoryDetailList.add(payHistoryDetail);
                payHistoryDetail.setDayOfMonth(DateFormat.format("MM月dd日", new Date()).toString());
                payHistoryDetail.setMoney(-38);
                payHistoryDetail.setPlanName("李明英系3串1方案");
            }
            tradingRecord.setDate(new Date());
            tradingRecord.setPayHistoryDetailList(payHistoryDetailList);
            sTradingList.add(tradingRecord);
        }
    }

    List<TradingRecord> records = new ArrayList<>();

    private void setupList() {
        mAdapter = new MultiTypeAdapter();
        // Registers a binder keyed by item class. The items handed to the adapter are
        // TradingRecord objects, so this is the binder they use.
        mAdapter.register(TradingRecord.class, new TradingRecordViewBinder(getSupportDelegate()));

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        mAdapter.setItems(sTradingList);
    }

    @Override
    protected void initView() {
        getActivity().setTitle("交易记录");
        setupList();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_list;
    }
}
