/*
 * MVP fragment base that adds an injected presenter of type T to BaseFragment and calls
 * createPresenter in onViewCreated, between view setup and data setup. It overrides showMessage,
 * showLoading and hideLoading with empty bodies, so the toast from BaseFragment.showMessage does
 * not appear unless a subclass overrides it again.
 */
package com.telvavex.telvavex_android_framework.view;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;

import javax.inject.Inject;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView{
    @Inject
    @Nullable
    protected T presenter;

    @Override
    public Application application(){
        return getActivity().getApplication();
    }


    /**
     * Called from onViewCreated, which ignores its return value.
     */
    protected abstract T createPresenter();

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView2();
        createPresenter();
        initData();
    }

}
