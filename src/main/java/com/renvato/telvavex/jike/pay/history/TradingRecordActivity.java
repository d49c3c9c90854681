/*
 * Hosts the trading-record screen. It sets a layout holding a single fragment container and loads
 * the record list fragment into it as the root of the fragment stack.
 */
package com.renvato.telvavex.jike.pay.history;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragmentActivity;
import com.renvato.telvavex.jike.pay.history.list.TradingRecordListFragment;

public class TradingRecordActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置Fragment容器
        setContentView(R.layout.activity_fragment);

        // 展示一级fragment
        loadRootFragment(R.id.fl_container, new TradingRecordListFragment());
    }
}
