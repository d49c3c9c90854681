/*
 * Shared base for this module's MVP activities: it turns on the action bar's up button and gives
 * the framework's message and loading callbacks empty bodies, so subclasses override only the ones
 * they use.
 */
package com.telvavex.basketballmodule;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.FrameworkMvpActivity;

public abstract class BaseActivity<T extends BasePresenter> extends FrameworkMvpActivity<T>{

    /**
     * The up button is enabled before super.onCreate runs, and the null check skips it when there
     * is no action bar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 显示返回按钮
        if (null != getSupportActionBar())
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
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
}
