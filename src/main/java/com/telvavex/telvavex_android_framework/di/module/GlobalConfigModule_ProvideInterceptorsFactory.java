/*
 * Dagger factory that supplies the List of OkHttp application interceptors by calling
 * createInterceptors on the GlobalConfigModule it holds.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Supplies the application interceptors given to GlobalConfigModule.
 */
public final class GlobalConfigModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideInterceptorsFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return provideInterceptors(module);
  }

  public static GlobalConfigModule_ProvideInterceptorsFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideInterceptorsFactory(module);
  }

  /**
   * Used by get and by callers that already have a module. A null list from createInterceptors
   * fails here with a NullPointerException carrying this message, so it never reaches the object
   * being injected.
   */
  public static List<Interceptor> provideInterceptors(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.createInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
