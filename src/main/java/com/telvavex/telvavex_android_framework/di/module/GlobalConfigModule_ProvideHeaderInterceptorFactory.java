/*
 * Dagger factory that builds a HeaderFromLocalSPInterceptor by pulling the Application and a key
 * list from their providers on each get() and passing both to the module's
 * createHeaderFromLocalSPInterceptor. The static provideHeaderInterceptor makes that call and
 * rejects a null result, so a module that returns null fails at once with a NullPointerException
 * carrying the message shown, instead of null reaching an injection site.
 */
package com.telvavex.telvavex_android_framework.di.module;

import android.app.Application;

import com.telvavex.telvavex_android_framework.network.interceptor.HeaderFromLocalSPInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GlobalConfigModule_ProvideHeaderInterceptorFactory
    implements Factory<HeaderFromLocalSPInterceptor> {
  private final GlobalConfigModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<List<String>> spKeysProvider;

  public GlobalConfigModule_ProvideHeaderInterceptorFactory(
      GlobalConfigModule module,
      Provider<Application> applicationProvider,
      Provider<List<String>> spKeysProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.spKeysProvider = spKeysProvider;
  }

  @Override
  public HeaderFromLocalSPInterceptor get() {
    // Both providers are read again on every call, so whether the same Application and list come
    // back each time depends on how those providers are scoped.
    return provideHeaderInterceptor(module, applicationProvider.get(), spKeysProvider.get());
  }

  public static GlobalConfigModule_ProvideHeaderInterceptorFactory create(
      GlobalConfigModule module,
      Provider<Application> applicationProvider,
      Provider<List<String>> spKeysProvider) {
    return new GlobalConfigModule_ProvideHeaderInterceptorFactory(
        module, applicationProvider, spKeysProvider);
  }

  public static HeaderFromLocalSPInterceptor provideHeaderInterceptor(
      GlobalConfigModule instance, Application application, List<String> keyList) {
    return Preconditions.checkNotNull(
        instance.createHeaderFromLocalSPInterceptor(application, keyList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
