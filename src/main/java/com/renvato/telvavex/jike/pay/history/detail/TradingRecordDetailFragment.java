/*
 * Shows the trade-detail screen. It sets the host activity's title and supplies the detail layout,
 * but loads no data and returns no presenter.
 */
package com.renvato.telvavex.jike.pay.history.detail;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragmentation;

public class TradingRecordDetailFragment extends BaseMvpFragmentation {

    @Override
    protected void initView() {
        getActivity().setTitle("交易详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trading_record_detail;
    }
}
