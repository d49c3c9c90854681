package com.renvato.telvavex.jike.framework.mvp;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.renvato.telvavex.jike.framework.BaseFragmentActivity;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseMvpActivity's order of setup on a screen that hosts fragments: layout, bindings, setupUI,
 * presenter, then initData.
 */
public abstract class BaseMvpFragmentActivity<T extends BasePresenter> extends BaseFragmentActivity implements BaseView {
    protected T presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setupUI();
        presenter = createPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        // BaseActivity.onDestroy releases the bindings kept in unbinder.
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
        unregisterEventBus();
    }

    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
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
        return getApplication();
    }
}
