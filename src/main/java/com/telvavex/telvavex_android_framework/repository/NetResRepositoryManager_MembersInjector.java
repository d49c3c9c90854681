/*
 * Dagger members injector that fills the repository manager's retrofitLazy field. injectMembers
 * wraps the Retrofit provider in a DoubleCheck lazy, so the provider is called once on the first
 * get, and the static injectMRetrofit is the setter the factory also calls.
 */
package com.telvavex.telvavex_android_framework.repository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetResRepositoryManager_MembersInjector implements MembersInjector<NetResRepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  public NetResRepositoryManager_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  public static MembersInjector<NetResRepositoryManager> create(
      Provider<Retrofit> mRetrofitProvider) {
      return new NetResRepositoryManager_MembersInjector(mRetrofitProvider);
  }

  @Override
  public void injectMembers(NetResRepositoryManager instance) {
    injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
  }

  public static void injectMRetrofit(NetResRepositoryManager instance,
      Lazy<Retrofit> mRetrofit) {
    // The field is package-private, so it is assigned directly from this class in the same
    // package.
    instance.retrofitLazy = mRetrofit;
  }
}
