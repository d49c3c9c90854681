/*
 * Dagger factory that builds FreeOrBuyModelImpl from a provider of the repository manager. get()
 * calls the constructor and then runs field injection, which writes the same field a second time.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeOrBuyModelImpl_Factory implements Factory<FreeOrBuyModelImpl> {
  private final Provider<INetResRepositoryManager> repositoryManagerProvider;

  public FreeOrBuyModelImpl_Factory(Provider<INetResRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FreeOrBuyModelImpl get() {
    FreeOrBuyModelImpl instance = new FreeOrBuyModelImpl(repositoryManagerProvider.get());
    // The provider is asked again here, so the field ends up holding the result of this separate
    // get() call rather than the constructor argument.
    FreeOrBuyModelImpl_MembersInjector.injectMNetResRepositoryManager(instance, repositoryManagerProvider.get());
    return instance;
  }

  public static FreeOrBuyModelImpl_Factory create(
      Provider<INetResRepositoryManager> repositoryManagerProvider) {
    return new FreeOrBuyModelImpl_Factory(repositoryManagerProvider);
  }

  /**
   * Builds without field injection, so only the constructor sets the field.
   */
  public static FreeOrBuyModelImpl newInstance(INetResRepositoryManager repositoryManager) {
    return new FreeOrBuyModelImpl(repositoryManager);
  }
}
