/*
 * Activity base over BaseFrameworkActivity that holds an injected presenter of type T and exposes
 * the Application through BaseView. createPresenter runs before super.onCreate, so whatever it
 * sets up exists before the superclass's creation logic runs. onDestroy calls destroy() on a
 * non-null result of createPresenter after super.onDestroy.
 */
package com.telvavex.telvavex_android_framework.view;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.BaseFrameworkActivity;
import com.telvavex.telvavex_android_framework.presenter.BasePresenter;

import javax.inject.Inject;

public abstract class FrameworkMvpActivity<T extends BasePresenter> extends BaseFrameworkActivity implements BaseView {

    @Inject
    @Nullable
    protected T presenter;

    @Override
    public Application application(){
        return getApplication();
    }


    protected abstract T createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (createPresenter() != null) {
            createPresenter().destroy();
        }
    }


}
