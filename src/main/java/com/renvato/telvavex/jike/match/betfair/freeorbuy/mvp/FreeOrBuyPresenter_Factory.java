/*
 * Dagger factory for FreeOrBuyPresenter. Each get() takes one view and one model from their
 * providers and passes them to the constructor. No field injection follows, because the presenter
 * has no @Inject fields. create wraps providers, and newInstance builds from ready values.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp;

import com.renvato.telvavex.jike.match.betfair.freeorbuy.FreeOrBuyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeOrBuyPresenter_Factory implements Factory<FreeOrBuyPresenter> {
  private final Provider<FreeOrBuyContract.View> viewProvider;

  private final Provider<FreeOrBuyModel> freeOrBuyModelProvider;

  public FreeOrBuyPresenter_Factory(
      Provider<FreeOrBuyContract.View> viewProvider,
      Provider<FreeOrBuyModel> freeOrBuyModelProvider) {
    this.viewProvider = viewProvider;
    this.freeOrBuyModelProvider = freeOrBuyModelProvider;
  }

  @Override
  public FreeOrBuyPresenter get() {
    // This factory returns a new presenter on every call.
    return new FreeOrBuyPresenter(viewProvider.get(), freeOrBuyModelProvider.get());
  }

  public static FreeOrBuyPresenter_Factory create(
      Provider<FreeOrBuyContract.View> viewProvider,
      Provider<FreeOrBuyModel> freeOrBuyModelProvider) {
    return new FreeOrBuyPresenter_Factory(viewProvider, freeOrBuyModelProvider);
  }

  public static FreeOrBuyPresenter newInstance(
      FreeOrBuyContract.View view, FreeOrBuyModel freeOrBuyModel) {
    return new FreeOrBuyPresenter(view, freeOrBuyModel);
  }
}
