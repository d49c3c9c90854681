/*
 * Shows the withdrawal-complete screen as a list of title and value rows, with a confirm button
 * that closes the activity. initView sets the title and builds the adapter, and initData fills
 * that adapter with four fixed detail rows. The screen has no presenter.
 */
package com.renvato.telvavex.jike.bank.withdrawComplete;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 提现完成页面
 */

public class WithDrawCompleteFragment extends BaseMvpFragmentation {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm)
    Button mBtnNext;

    /**
     * Created in setupList; initData calls setItems on it, so it must be built first.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_deposit_detail;
    }

    @Override
    protected void initData() {
        // Each row pairs a label with its value; the layout comes from
        // WithDrawDepositDetailViewBinder.
        List<WithDrawDepositDetail> list = new ArrayList<>();
        list.add(new WithDrawDepositDetail("预计到账时间" ,"2017-06-22 16:17:17"));
        list.add(new WithDrawDepositDetail("储蓄卡" ,"建设银行尾号1234"));
        list.add(new WithDrawDepositDetail("提现金额" ,"¥100.00"));
        list.add(new WithDrawDepositDetail("手续费" ,"¥0.10"));

        mMultiTypeAdapter.setItems(list);

    }

    @Override
    protected void initView() {
        getActivity().setTitle("提现详情");
        setupList();
    }

    private void setupList() {
        mMultiTypeAdapter = new MultiTypeAdapter();
        // The class has to be registered with the adapter before items of that type can be shown.
        mMultiTypeAdapter.register(WithDrawDepositDetail.class, new WithDrawDepositDetailViewBinder());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mMultiTypeAdapter);
    }

    @OnClick(R.id.btn_confirm)
    void confirm(View view){

        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * Returns null because this screen does not use a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
