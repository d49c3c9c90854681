/*
 * Exposes GlobalConfigModule's call adapter factory as a Dagger Factory: get() forwards to the
 * static method, which returns the configured override or the RxJava2 default and rejects null
 * with a NullPointerException.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class GlobalConfigModule_ProvideCallAdapterFactoryFactory
    implements Factory<CallAdapter.Factory> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideCallAdapterFactoryFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideCallAdapterFactory(module);
  }

  public static GlobalConfigModule_ProvideCallAdapterFactoryFactory create(
      GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideCallAdapterFactoryFactory(module);
  }

  /**
   * Static so the lookup works without a factory instance; each call asks the module again.
   */
  public static CallAdapter.Factory provideCallAdapterFactory(GlobalConfigModule module) {
    return Preconditions.checkNotNull(
        module.createCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
