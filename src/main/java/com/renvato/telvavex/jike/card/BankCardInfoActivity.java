/*
 * Hosts the bank card info screens: it sets a container layout and loads the card list fragment
 * into fl_container as the root of the fragment stack.
 */
package com.renvato.telvavex.jike.card;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.card.list.BankCardInfoListFragment;
import com.renvato.telvavex.jike.framework.BaseFragmentActivity;

/**
 * 父容器模板
 */
public class BankCardInfoActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        loadRootFragment(R.id.fl_container,new BankCardInfoListFragment());
    }
}
