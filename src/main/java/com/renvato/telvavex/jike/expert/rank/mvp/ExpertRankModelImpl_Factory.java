/*
 * Builds ExpertRankModelImpl instances from a provider of the repository manager. get asks the
 * provider for a manager on each call and constructs a new model, so this class never shares model
 * instances. create wraps a provider, and newInstance constructs a model directly from a manager.
 */
package com.renvato.telvavex.jike.expert.rank.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertRankModelImpl_Factory implements Factory<ExpertRankModelImpl> {
  private final Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider;

  public ExpertRankModelImpl_Factory(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    this.mNetResRepositoryManagerProvider = mNetResRepositoryManagerProvider;
  }

  @Override
  public ExpertRankModelImpl get() {
    return new ExpertRankModelImpl(mNetResRepositoryManagerProvider.get());
  }

  public static ExpertRankModelImpl_Factory create(
      Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
    return new ExpertRankModelImpl_Factory(mNetResRepositoryManagerProvider);
  }

  public static ExpertRankModelImpl newInstance(INetResRepositoryManager mNetResRepositoryManager) {
    return new ExpertRankModelImpl(mNetResRepositoryManager);
  }
}
