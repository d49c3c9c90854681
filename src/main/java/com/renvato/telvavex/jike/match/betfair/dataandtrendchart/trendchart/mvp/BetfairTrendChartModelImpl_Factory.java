/*
 * Builds BetfairTrendChartModelImpl instances. get constructs one through newInstance with a
 * repository manager from the provider, then assigns the manager field again through the members
 * injector. Nothing is cached, so each get yields a new model.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairTrendChartModelImpl_Factory implements Factory<BetfairTrendChartModelImpl> {
  private final Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  public BetfairTrendChartModelImpl_Factory(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    this.netResRepositoryManagerProvider = netResRepositoryManagerProvider;
  }

  @Override
  public BetfairTrendChartModelImpl get() {
    // The provider's get is called twice per model, once for the constructor and once for the
    // field write, and the field keeps the value from the second call.
    BetfairTrendChartModelImpl instance =
        newInstance(netResRepositoryManagerProvider.get());
    BetfairTrendChartModelImpl_MembersInjector.injectMNetResRepositoryManager(
        instance, netResRepositoryManagerProvider.get());
    return instance;
  }

  public static BetfairTrendChartModelImpl_Factory create(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    return new BetfairTrendChartModelImpl_Factory(netResRepositoryManagerProvider);
  }

  public static BetfairTrendChartModelImpl newInstance(
      INetResRepositoryManager netResRepositoryManager) {
    return new BetfairTrendChartModelImpl(netResRepositoryManager);
  }
}
