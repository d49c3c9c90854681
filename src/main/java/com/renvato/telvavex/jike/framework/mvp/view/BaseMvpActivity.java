/*
 * Activity base for the MVP screens. onCreate sets the layout, binds views with ButterKnife, then
 * calls the subclass hooks setupUI, createPresenter and initData in that order. onDestroy unbinds
 * the views, destroys the presenter and unregisters from EventBus. The BaseView methods are routed
 * to the toast and progress-dialog helpers of BaseActivity.
 */
package com.renvato.telvavex.jike.framework.mvp.view;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    protected Unbinder unbinder;
    protected T presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes before setupUI so bound fields are set when it runs; the presenter is
        // still null during setupUI, and only initData can use it.
        unbinder = ButterKnife.bind(this);
        setupUI();
        presenter = createPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.destroy();

        }

        // Subclasses opt in with registerEventBus; the registration check means screens that never
        // registered are left untouched here.
        unregisterEventBus();
    }


    protected void unregisterEventBus() {
        //每个接受evenbus的页面
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    protected void registerEventBus() {
        //每个接受evenbus的页面
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    protected abstract int getLayoutId();


    protected abstract void setupUI();


    protected abstract T createPresenter();

    protected abstract void initData();


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading(String message) {

        // A null or empty message shows the default progress dialog.
        if (message != null && !message.isEmpty()) {
            showProgressDialog(message);
        } else {
            showProgressDialog();
        }

    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public Application application() {
        return this.getApplication();
    }


}
