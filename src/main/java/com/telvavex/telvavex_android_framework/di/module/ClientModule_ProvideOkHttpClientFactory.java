/*
 * Exposes ClientModule's OkHttpClient binding as a Dagger Factory that holds providers for both
 * interceptor lists and the authenticator. get() resolves each provider and hands the values to
 * the module, and the resulting client is checked for null.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ClientModule module;

  /**
   * This list and the network one may be null; the module method skips a null list.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  private final Provider<List<Interceptor>> netWorkInterceptorsProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public ClientModule_ProvideOkHttpClientFactory(
      ClientModule module,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<List<Interceptor>> netWorkInterceptorsProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.netWorkInterceptorsProvider = netWorkInterceptorsProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried on every call, in parameter order, so a provider that is not a
    // singleton would give fresh values each time.
    return provideOkHttpClient(
        module,
        interceptorsProvider.get(),
        netWorkInterceptorsProvider.get(),
        authenticatorProvider.get());
  }

  public static ClientModule_ProvideOkHttpClientFactory create(
      ClientModule module,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<List<Interceptor>> netWorkInterceptorsProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new ClientModule_ProvideOkHttpClientFactory(
        module, interceptorsProvider, netWorkInterceptorsProvider, authenticatorProvider);
  }

  /**
   * A null authenticator passes straight through; only a null client triggers the
   * NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(
      ClientModule module,
      List<Interceptor> interceptors,
      List<Interceptor> netWorkInterceptors,
      Authenticator authenticator) {
    return Preconditions.checkNotNull(
        module.createOkHttpClient(interceptors, netWorkInterceptors, authenticator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
