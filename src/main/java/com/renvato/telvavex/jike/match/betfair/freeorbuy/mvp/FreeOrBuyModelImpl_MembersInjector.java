/*
 * Dagger members injector that writes the repository manager into FreeOrBuyModelImpl's
 * package-visible field. injectMembers takes a value from the provider and hands it to the static
 * setter, which FreeOrBuyModelImpl_Factory also calls directly right after construction.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeOrBuyModelImpl_MembersInjector implements MembersInjector<FreeOrBuyModelImpl> {
  private final Provider<INetResRepositoryManager> repositoryManagerProvider;

  public FreeOrBuyModelImpl_MembersInjector(
      Provider<INetResRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MembersInjector<FreeOrBuyModelImpl> create(
      Provider<INetResRepositoryManager> repositoryManagerProvider) {
    return new FreeOrBuyModelImpl_MembersInjector(repositoryManagerProvider);
  }

  @Override
  public void injectMembers(FreeOrBuyModelImpl instance) {
    injectMNetResRepositoryManager(instance, repositoryManagerProvider.get());
  }

  /**
   * Static so the factory can inject without an injector instance; it depends on the field being
   * non-private and in this package.
   */
  public static void injectMNetResRepositoryManager(
      FreeOrBuyModelImpl instance, INetResRepositoryManager repositoryManager) {
    instance.repositoryManager = repositoryManager;
  }
}
