/*
 * Presenter-holding base over BaseFragmentation. It declares an injected presenter of type T and
 * calls createPresenter when the view is created. In onDestroyView it calls destroy() on a
 * non-null result of createPresenter. It also extends onSupportInvisible to call
 * onFragmentInvisible after the superclass handling.
 */
package com.telvavex.telvavex_android_framework.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvavex.telvavex_android_framework.BaseFragmentation;
import com.telvavex.telvavex_android_framework.presenter.BasePresenter;

import javax.inject.Inject;

public abstract class BaseMvpFragmentation<T extends BasePresenter> extends BaseFragmentation {

    @Inject
    @Nullable
    protected T presenter;


    protected abstract T createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (createPresenter() != null) {
            createPresenter().destroy();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        onFragmentInvisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createPresenter();
    }
}
