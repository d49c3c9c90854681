/*
 * Dagger members injector for BaseMvpFragmentation, built the same way as the BaseMvpFragment
 * injector. It holds providers for the delegate map and the presenter. injectMembers writes the
 * map through BaseFragment_MembersInjector.injectMDelegatesMap and the presenter through its own
 * injectMPresenter, taking a value from each provider with get() on every call.
 */
package com.telvavex.telvavex_android_framework.view;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BaseMvpFragmentation_MembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseMvpFragmentation<T>> {
    private final Provider<Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> mDelegatesMapProvider;

    private final Provider<T> mPresenterProvider;

    public BaseMvpFragmentation_MembersInjector(
            Provider<Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> mDelegatesMapProvider,
            Provider<T> mPresenterProvider) {
        this.mDelegatesMapProvider = mDelegatesMapProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(BaseMvpFragmentation<T> baseMvpFragment) {
        // The map goes before the presenter, the same order the other fragment injectors use.
        BaseFragment_MembersInjector.injectMDelegatesMap(baseMvpFragment, mDelegatesMapProvider.get());
        injectMPresenter(baseMvpFragment, mPresenterProvider.get());
    }

    public static <T extends BasePresenter> MembersInjector<BaseMvpFragmentation<T>> create(
            Provider<Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> mDelegatesMapProvider,
            Provider<T> mPresenterProvider) {
        return new BaseMvpFragmentation_MembersInjector<>(mDelegatesMapProvider, mPresenterProvider);
    }

    public static <T extends BasePresenter> void injectMPresenter(
            BaseMvpFragmentation<T> instance, T mPresenter) {
        // A direct field write, which works because presenter is protected and this class is in
        // the same package.
        instance.presenter = mPresenter;
    }
}
