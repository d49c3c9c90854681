/*
 * Fragment base on BaseFragmentation that builds its presenter each time the view is created and
 * destroys it when the view is destroyed. onViewCreated calls initView, createPresenter and
 * initData in that order, so initData can use presenter but initView cannot. BaseView methods are
 * empty unless overridden.
 */
package com.renvato.telvavex.jike.framework.mvp.view;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvato.telvavex.jike.framework.mvp.BaseFragmentation;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;

public abstract class BaseMvpFragmentation<T extends BasePresenter> extends BaseFragmentation implements BaseView {
    protected T presenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        presenter = createPresenter();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is tied to the view, not the fragment: a recreated view gets a new one
        // from onViewCreated.
        if (presenter != null)
            presenter.destroy();
    }

    protected abstract void initData();

    protected abstract T createPresenter();

    protected abstract void initView();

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
    public Application application() {
        return getActivity().getApplication();
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        onPageInvisible();
    }
}
