/*
 * Dagger factory for the repository manager. get builds a new instance with the no-argument
 * constructor, then injects a DoubleCheck lazy wrapper around the Retrofit provider, so that
 * instance resolves Retrofit at most once, on first use.
 */
package com.telvavex.telvavex_android_framework.repository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetResRepositoryManager_Factory implements Factory<NetResRepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  public NetResRepositoryManager_Factory(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public NetResRepositoryManager get() {
    NetResRepositoryManager instance = newInstance();
    NetResRepositoryManager_MembersInjector.injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
    return instance;
  }
  public static NetResRepositoryManager_Factory create(Provider<Retrofit> mRetrofitProvider) {
    return new NetResRepositoryManager_Factory(mRetrofitProvider);
  }

  public static NetResRepositoryManager newInstance() {
    return new NetResRepositoryManager();
  }
}
