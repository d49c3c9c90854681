/*
 * Builds the container presenter for Dagger by pulling a view and a model from their providers and
 * passing them to the constructor. create wraps the two providers, and newInstance builds a
 * presenter directly from objects already in hand.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairContainerPresenter_Factory implements Factory<BetfairContainerPresenter> {
  private final Provider<BetfairContainerContract.View> viewProvider;

  private final Provider<BetfairContainerModelImpl> betfairContainerModelProvider;

  public BetfairContainerPresenter_Factory(
      Provider<BetfairContainerContract.View> viewProvider,
      Provider<BetfairContainerModelImpl> betfairContainerModelProvider) {
    this.viewProvider = viewProvider;
    this.betfairContainerModelProvider = betfairContainerModelProvider;
  }

  @Override
  public BetfairContainerPresenter get() {
    // Each call asks both providers again and constructs a new presenter; nothing is cached here.
    return new BetfairContainerPresenter(
        viewProvider.get(), betfairContainerModelProvider.get());
  }

  public static BetfairContainerPresenter_Factory create(
      Provider<BetfairContainerContract.View> viewProvider,
      Provider<BetfairContainerModelImpl> betfairContainerModelProvider) {
    return new BetfairContainerPresenter_Factory(viewProvider, betfairContainerModelProvider);
  }

  public static BetfairContainerPresenter newInstance(BetfairContainerContract.View view, BetfairContainerModelImpl betfairContainerModel) {
    return new BetfairContainerPresenter(view, betfairContainerModel);
  }
}
