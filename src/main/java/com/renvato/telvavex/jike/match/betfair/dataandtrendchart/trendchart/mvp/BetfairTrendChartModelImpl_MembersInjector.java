/*
 * Writes the repository manager into BetfairTrendChartModelImpl's package-visible field, either
 * from a stored provider through injectMembers or directly through the static
 * injectMNetResRepositoryManager that the model factory uses.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetfairTrendChartModelImpl_MembersInjector implements MembersInjector<BetfairTrendChartModelImpl> {
  private final Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  public BetfairTrendChartModelImpl_MembersInjector(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    this.netResRepositoryManagerProvider = netResRepositoryManagerProvider;
  }

  public static MembersInjector<BetfairTrendChartModelImpl> create(
      Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
    return new BetfairTrendChartModelImpl_MembersInjector(netResRepositoryManagerProvider);
  }

  @Override
  public void injectMembers(BetfairTrendChartModelImpl instance) {
    injectMNetResRepositoryManager(instance, netResRepositoryManagerProvider.get());
  }

  /**
   * This write replaces whatever the constructor stored; being in the same package as the model is
   * what lets it reach the non-private field.
   */
  public static void injectMNetResRepositoryManager(
      BetfairTrendChartModelImpl instance, INetResRepositoryManager netResRepositoryManager) {
    instance.netResRepositoryManager = netResRepositoryManager;
  }
}
