/*
 * Fragment base that, once its view exists, runs the subclass hooks initView, createPresenter and
 * initData in that order. Its BaseView methods do nothing unless a subclass overrides them, and
 * application reaches the Application through the hosting activity.
 */
package com.renvato.telvavex.jike.framework.mvp.view;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvato.telvavex.jike.framework.BaseFragmentV2;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragmentV2 implements BaseView {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        createPresenter();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected abstract T createPresenter();

    protected abstract void initView();

    protected abstract void initData();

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
        // getActivity is null while the fragment is detached, so call this only while attached.
        return getActivity().getApplication();
    }


}
