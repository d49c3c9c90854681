/*
 * Sets the model's injectable repository field from a provider. injectMembers fetches one value
 * and hands it to the static setter, which the model's factory also calls directly after
 * construction.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetfairContainerModelImpl_MembersInjector implements MembersInjector<BetfairContainerModelImpl> {
  private final Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider;

  public BetfairContainerModelImpl_MembersInjector(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    this.mNetResRepositoryManagerProvider = mNetResRepositoryManagerProvider;
  }

  public static MembersInjector<BetfairContainerModelImpl> create(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    return new BetfairContainerModelImpl_MembersInjector(mNetResRepositoryManagerProvider);
  }

  @Override
  public void injectMembers(BetfairContainerModelImpl instance) {
    injectMNetResRepositoryManager(instance, mNetResRepositoryManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check and replaces whatever the constructor stored. The
   * field has package access, so this class must stay in the model's package.
   */
  public static void injectMNetResRepositoryManager(
      BetfairContainerModelImpl instance,
      INetResRepositoryManager netResRepositoryManager) {
    instance.netResRepositoryManager = netResRepositoryManager;
  }
}
