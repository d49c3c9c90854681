/*
 * Shows the betfair data list screen. onCreate injects the presenter, setupUI builds the
 * RecyclerView with a pinned-header decoration and an empty view, and initData asks the presenter
 * to load. The presenter calls back getBetfairDataSuccess or getBetFairDataError, and both hide
 * the loading overlay. On success the flat result list gets a date header row inserted whenever
 * the formatted date changes, and the combined list goes to the adapter. The info icon opens
 * BetfairInfoActivity.
 */
package com.renvato.telvavex.jike.home.betfairdata.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.module.linker.BaseConfigModule;
import com.telvavex.telvavex_android_framework.view.FrameworkMvpActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.adapter.BetfairDataListAdapter;
import com.renvato.telvavex.jike.home.betfairdata.betfairfdataInfo.BetfairInfoActivity;
import com.renvato.telvavex.jike.home.betfairdata.di.DaggerHomeBetfairDataComponent;
import com.renvato.telvavex.jike.home.entity.BetfairListResult;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeBetfairDataActivity extends FrameworkMvpActivity<HomeBetfairDataContract.Presenter> implements HomeBetfairDataContract.View {
    @BindView(R.id.rv_betfairlist)
    RecyclerView rvBetfairlist;
    @BindView(R.id.rl_viewLoading)
    RelativeLayout rlViewLoading;
    private BetfairDataListAdapter adapter;


    /**
     * Starts the screen from the given context without any extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeBetfairDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void setupUI() {
        setTitle("必发数据专区");
        // Action bar elevation can only be set from API 21, so older devices keep their default
        // shadow.
        if (Build.VERSION.SDK_INT >= 21) {
            getSupportActionBar().setElevation(0);
        }
        // The adapter starts with null data; rows arrive later through setNewData in
        // ProcessingData.
        adapter = new BetfairDataListAdapter(this, null);
        // item type 1 marks a date header row
        PinnedHeaderItemDecoration decoration = new PinnedHeaderItemDecoration.Builder(1).setDividerId(R.drawable.divider).enableDivider(true).disableHeaderClick(false).create();
        // The decoration pins rows of type 1, matching the header rows that ProcessingData builds
        // with setItemType(1).
        rvBetfairlist.addItemDecoration(decoration);

        rvBetfairlist.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(this));
        rvBetfairlist.setAdapter(adapter);
        // The view is inflated without a parent so that the adapter can attach it itself as its
        // empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false);
        adapter.setEmptyView(emptyView);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the presenter field is set before the
        // framework's lifecycle code runs, which may call createPresenter and initData.
        DaggerHomeBetfairDataComponent.builder()
                .appComponent(BaseConfigModule.getAppComponent())
                .view(this)
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        presenter.getBetfairdata();
    }

    @Override
    protected HomeBetfairDataContract.Presenter createPresenter() {
        // Returns the injected field rather than building a presenter, so all construction stays
        // in the component.
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_betfairdata;
    }

    /**
     * 处理数据
     *
     * @param result
     */
    private void ProcessingData(BetfairListResult result) {
        // An empty result leaves the adapter's data untouched. The early return also keeps get(0)
        // below from throwing on an empty list.
        if (result.getResult().size() < 1) {
            return;
        }
        List<BetfairListResult.ResultBean> data = new ArrayList<>();
        //放入第一个数据的时间
        BetfairListResult.ResultBean resultBeanTemp = new BetfairListResult.ResultBean();
        // The first header carries only the first item's datetime and item type 1, so a non-empty
        // list always opens with a header.
        resultBeanTemp.setDatetime(result.getResult().get(0).getDatetime());
        resultBeanTemp.setItemType(1);
        data.add(resultBeanTemp);
        //记住上一条时间
        String time = DateUtils.toString4(result.getResult().get(0).getDatetime());
        // A header is added only when the formatted date differs from the remembered one. For
        // example, days A, A, B give header A, item, item, header B, item, so three results become
        // five rows. Items are not sorted here, so days A, B, A would produce three headers.
        for (int i = 0; i < result.getResult().size(); i++) {
            if (!time.equals(DateUtils.toString4(result.getResult().get(i).getDatetime()))) {

                BetfairListResult.ResultBean resultBean = new BetfairListResult.ResultBean();
                resultBean.setDatetime(result.getResult().get(i).getDatetime());
                resultBean.setItemType(1);
                data.add(resultBean);
                // Updates the remembered day so that following items of the same day get no
                // further header.
                time = DateUtils.toString4(result.getResult().get(i).getDatetime());

            }
            data.add(result.getResult().get(i));
        }
        Log.e("必发数据","获取成功"+ data.size());
        // Replaces the adapter's whole list with the headers and items built above.
        adapter.setNewData(data);


    }

    @OnClick(R.id.iv_info)
    public void onIvInfoClicked() {
        Intent intent = new Intent();
        intent.setClass(this, BetfairInfoActivity.class);
        startActivity(intent);

    }

    @Override
    public void getBetFairDataError() {
        // On failure only the loading overlay is hidden, and the list keeps whatever it showed
        // before.
        rlViewLoading.setVisibility(View.GONE);
    }

    @Override
    public void getBetfairDataSuccess(BetfairListResult result) {
        // The overlay is hidden even when the result is empty and ProcessingData sets no rows.
        rlViewLoading.setVisibility(View.GONE);
        ProcessingData(result);


    }
}
