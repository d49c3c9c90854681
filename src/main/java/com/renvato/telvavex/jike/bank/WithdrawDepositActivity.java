/*
 * Hosts the withdrawal screen: it inflates the shared single-container layout and loads a new
 * WithdrawMoneyFragment as the root fragment in fl_container, setting no title of its own.
 */
package com.renvato.telvavex.jike.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.jike.framework.BaseFragmentActivity;

public class WithdrawDepositActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadRootFragment so that the fl_container view exists to hold the
        // fragment.
        setContentView(R.layout.activity_fragment);
        loadRootFragment(R.id.fl_container, new WithdrawMoneyFragment());
    }
}
