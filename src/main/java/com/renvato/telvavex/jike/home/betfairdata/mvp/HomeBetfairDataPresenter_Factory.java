/*
 * Creates HomeBetfairDataPresenter instances. get asks the view provider and the model provider
 * for values at call time and passes them to newInstance, which calls the constructor. Nothing is
 * cached, so each get returns a new presenter.
 */
package com.renvato.telvavex.jike.home.betfairdata.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeBetfairDataPresenter_Factory implements Factory<HomeBetfairDataPresenter> {
    private final Provider<HomeBetfairDataContract.View> viewProvider;
    private final Provider<HomeBetfairDataModel> modelProvider;

    public HomeBetfairDataPresenter_Factory(Provider<HomeBetfairDataContract.View> viewProvider, Provider<HomeBetfairDataModel> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public static HomeBetfairDataPresenter_Factory create(Provider<HomeBetfairDataContract.View> viewProvider, Provider<HomeBetfairDataModel> modelProvider) {
        return new HomeBetfairDataPresenter_Factory(viewProvider, modelProvider);
    }

    public static HomeBetfairDataPresenter newInstance(HomeBetfairDataContract.View view, HomeBetfairDataModel model) {
        return new HomeBetfairDataPresenter(view, model);
    }

    @Override
    public HomeBetfairDataPresenter get() {
        // Both providers are read again on every call, so the presenter gets whatever view and
        // model they return at that moment.
        return newInstance(viewProvider.get(), modelProvider.get());
    }
}
