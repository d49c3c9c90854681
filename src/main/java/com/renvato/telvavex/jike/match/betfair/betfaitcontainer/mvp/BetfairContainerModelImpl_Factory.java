/*
 * Builds the container model for Dagger. get() pulls a repository manager from its provider and
 * passes it to the constructor. It then sets the same field again through the members injector,
 * using a second provider call. create wraps a provider in a factory, and newInstance builds a
 * model directly with no field injection.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairContainerModelImpl_Factory implements Factory<BetfairContainerModelImpl> {
  private final Provider<INetResRepositoryManager>
      mNetResRepositoryManagerAndNetResRepositoryManagerProvider;

  public BetfairContainerModelImpl_Factory(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider) {
    this.mNetResRepositoryManagerAndNetResRepositoryManagerProvider =
        mNetResRepositoryManagerAndNetResRepositoryManagerProvider;
  }

  @Override
  public BetfairContainerModelImpl get() {
    BetfairContainerModelImpl instance =
        new BetfairContainerModelImpl(mNetResRepositoryManagerAndNetResRepositoryManagerProvider.get());
    // Calls the provider a second time, so an unscoped provider leaves the field holding a
    // different instance from the one the constructor received.
    BetfairContainerModelImpl_MembersInjector.injectMNetResRepositoryManager(instance, mNetResRepositoryManagerAndNetResRepositoryManagerProvider.get());
    return instance;
  }

  public static BetfairContainerModelImpl_Factory create(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider) {
    return new BetfairContainerModelImpl_Factory(mNetResRepositoryManagerAndNetResRepositoryManagerProvider);
  }

  public static BetfairContainerModelImpl newInstance(INetResRepositoryManager netResRepositoryManager) {
    return new BetfairContainerModelImpl(netResRepositoryManager);
  }
}
