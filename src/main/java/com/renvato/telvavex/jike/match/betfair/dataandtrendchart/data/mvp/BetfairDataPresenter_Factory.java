/*
 * Creates BetfairDataPresenter from a view provider and a model provider; create() is used by the
 * component, while newInstance() takes ready objects.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairDataPresenter_Factory implements Factory<BetfairDataPresenter> {
    private final Provider<BetfairDataContract.View> viewProvider;

    private final Provider<BetfairDataModel> modelProvider;

    public BetfairDataPresenter_Factory(Provider<BetfairDataContract.View> viewProvider, Provider<BetfairDataModel> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public static BetfairDataPresenter_Factory create(Provider<BetfairDataContract.View> viewProvider, Provider<BetfairDataModel> modelProvider) {
        return new BetfairDataPresenter_Factory(viewProvider, modelProvider);
    }

    public static BetfairDataPresenter newInstance(BetfairDataContract.View view, BetfairDataModel model) {
        return new BetfairDataPresenter(view, model);
    }

    @Override
    public BetfairDataPresenter get() {
        // Each get() builds a new presenter and reads both providers; the component wraps this
        // factory in DoubleCheck so it runs once per component.
        return new BetfairDataPresenter(viewProvider.get(), modelProvider.get());
    }
}
