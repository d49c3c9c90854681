/*
 * Dagger members injector for BaseMvpFragment that fills both injected fields. It sets the
 * inherited delegate map through BaseFragment_MembersInjector.injectMDelegatesMap, then sets
 * presenter from its own provider. Each injectMembers call takes a value from each provider
 * through get(). The static create factory and the injectMPresenter helper give the same per-field
 * entry points as the base injector.
 */
package com.telvavex.telvavex_android_framework.view;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseMvpFragment<T>> {
    private final Provider<Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> mDelegatesMapProvider;

    private final Provider<T> mPresenterProvider;

    public BaseMvpFragment_MembersInjector(
            Provider<Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> mDelegatesMapProvider,
            Provider<T> mPresenterProvider) {
        this.mDelegatesMapProvider = mDelegatesMapProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(BaseMvpFragment<T> baseMvpFragment) {
        // The inherited field goes first, through the base injector's static setter, so it is
        // written the same way for every fragment injector.
        BaseFragment_MembersInjector.injectMDelegatesMap(baseMvpFragment, mDelegatesMapProvider.get());
        injectMPresenter(baseMvpFragment, mPresenterProvider.get());
    }

    public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(
            Provider<Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> mDelegatesMapProvider,
            Provider<T> mPresenterProvider) {
        return new BaseMvpFragment_MembersInjector<>(mDelegatesMapProvider, mPresenterProvider);
    }

    public static <T extends BasePresenter> void injectMPresenter(
            BaseMvpFragment<T> instance, T mPresenter) {
        instance.presenter = mPresenter;
    }
}
