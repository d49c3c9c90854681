/*
 * Builds BetfairTrendChartPresenter from a view provider and a model provider; get asks each
 * provider once and passes both to newInstance, which calls the constructor. The factory keeps no
 * instance itself, so a single presenter exists only when the caller wraps the factory, as the
 * component does with DoubleCheck.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairTrendChartPresenter_Factory implements Factory<BetfairTrendChartPresenter> {
  private final Provider<BetfairTrendChartContract.View> viewProvider;

  private final Provider<BetfairTrendChartModel> betfairTrendChartModelProvider;

  public BetfairTrendChartPresenter_Factory(
      Provider<BetfairTrendChartContract.View> viewProvider,
      Provider<BetfairTrendChartModel> betfairTrendChartModelProvider) {
    this.viewProvider = viewProvider;
    this.betfairTrendChartModelProvider = betfairTrendChartModelProvider;
  }

  @Override
  public BetfairTrendChartPresenter get() {
    // The view is fetched before the model, matching the constructor's argument order.
    return newInstance(viewProvider.get(), betfairTrendChartModelProvider.get());
  }

  public static BetfairTrendChartPresenter_Factory create(
      Provider<BetfairTrendChartContract.View> viewProvider,
      Provider<BetfairTrendChartModel> betfairTrendChartModelProvider) {
    return new BetfairTrendChartPresenter_Factory(viewProvider, betfairTrendChartModelProvider);
  }

  public static BetfairTrendChartPresenter newInstance(
      BetfairTrendChartContract.View view, BetfairTrendChartModel betfairTrendChartModel) {
    return new BetfairTrendChartPresenter(view, betfairTrendChartModel);
  }
}
