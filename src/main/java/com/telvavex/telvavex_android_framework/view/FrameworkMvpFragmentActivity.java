/*
 * Same lifecycle wiring as FrameworkMvpActivity, but with no injected presenter field. The
 * presenter exists only as what createPresenter returns. That method is called before
 * super.onCreate and again in onDestroy, where destroy() is called on a non-null result.
 */
package com.telvavex.telvavex_android_framework.view;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.BaseFrameworkActivity;
import com.telvavex.telvavex_android_framework.presenter.BasePresenter;

public abstract class FrameworkMvpFragmentActivity<T extends BasePresenter> extends BaseFrameworkActivity implements BaseView {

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
