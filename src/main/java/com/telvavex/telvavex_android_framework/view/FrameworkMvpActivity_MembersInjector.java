/*
 * Dagger members injector for FrameworkMvpActivity that injects only the presenter, because the
 * activity has no delegate map. injectMembers takes a value from the provider with get() and
 * writes it straight into the protected presenter field through the static injectMPresenter.
 */
package com.telvavex.telvavex_android_framework.view;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameworkMvpActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<FrameworkMvpActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public FrameworkMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(FrameworkMvpActivity<T> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <T extends BasePresenter> MembersInjector<FrameworkMvpActivity<T>> create(Provider<T> mPresenterProvider) {
        return new FrameworkMvpActivity_MembersInjector<>(mPresenterProvider);
    }

    public static <T extends BasePresenter> void injectMPresenter(FrameworkMvpActivity<T> instance, T mPresenter) {
        instance.presenter = mPresenter;
    }
}
