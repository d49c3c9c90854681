/*
 * Dagger factory for the list of OkHttp interceptors. On each get() it pulls the base URL, the
 * alias-to-URL map and the header interceptor from their providers and hands all three to the
 * module's createNetWorkInterceptors. The static provideNetWorkInterceptors wraps that call in a
 * null check, so a null list throws NullPointerException with the message shown rather than being
 * injected.
 */
package com.telvavex.telvavex_android_framework.di.module;

import com.telvavex.telvavex_android_framework.network.interceptor.HeaderFromLocalSPInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class GlobalConfigModule_ProvideNetWorkInterceptorsFactory implements Factory<List<Interceptor>> {
  private final GlobalConfigModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Map<String, HttpUrl>> domainMapProvider;

  private final Provider<HeaderFromLocalSPInterceptor>
      headerFromLocalSPInterceptorProvider;

  public GlobalConfigModule_ProvideNetWorkInterceptorsFactory(
      GlobalConfigModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<Map<String, HttpUrl>> domainMapProvider,
      Provider<HeaderFromLocalSPInterceptor> headerFromLocalSPInterceptorProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.domainMapProvider = domainMapProvider;
    this.headerFromLocalSPInterceptorProvider = headerFromLocalSPInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    // Arguments are evaluated left to right, so the base URL provider runs before the domain map
    // provider, and the header interceptor provider runs last.
    return provideNetWorkInterceptors(
        module,
        baseUrlProvider.get(),
        domainMapProvider.get(),
        headerFromLocalSPInterceptorProvider.get());
  }

  /**
   * Only stores the module and the three providers; nothing is resolved until get() runs, so
   * providers may be wired before their values exist.
   */
  public static GlobalConfigModule_ProvideNetWorkInterceptorsFactory create(
      GlobalConfigModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<Map<String, HttpUrl>> domainMapProvider,
      Provider<HeaderFromLocalSPInterceptor> headerFromLocalSPInterceptorProvider) {
    return new GlobalConfigModule_ProvideNetWorkInterceptorsFactory(
        module, baseUrlProvider, domainMapProvider, headerFromLocalSPInterceptorProvider);
  }

  public static List<Interceptor> provideNetWorkInterceptors(
      GlobalConfigModule instance,
      HttpUrl baseUrl,
      Map<String, HttpUrl> domainMap,
      HeaderFromLocalSPInterceptor headerFromLocalSPInterceptor) {
    return Preconditions.checkNotNull(
        instance.createNetWorkInterceptors(baseUrl, domainMap, headerFromLocalSPInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
