/*
 * Fills the activity's presenter field from a Provider. Each injectMembers call asks the provider
 * for a presenter and writes it through the framework's activity injector.
 */
package com.renvato.telvavex.jike.home.betfairdata.mvp;

import com.telvavex.telvavex_android_framework.view.FrameworkMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBetfairDataActivity_MembersInjector implements MembersInjector<HomeBetfairDataActivity> {
    private final Provider<HomeBetfairDataContract.Presenter> mPresenterProvider;
    public HomeBetfairDataActivity_MembersInjector(Provider<HomeBetfairDataContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeBetfairDataActivity> create(Provider<HomeBetfairDataContract.Presenter> mPresenterProvider) {
        return new HomeBetfairDataActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeBetfairDataActivity instance) {
        // get is called on every injection, so a provider that does not cache hands a new
        // presenter to each activity instance.
        FrameworkMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
