/*
 * Exposes GlobalConfigModule's converter factory as a Dagger Factory that depends on the Gson
 * binding. get() resolves Gson first and passes it to the module, which uses it only when no
 * converter override was set; a null result throws NullPointerException with the given message.
 */
package com.telvavex.telvavex_android_framework.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class GlobalConfigModule_ProvideConverterFactoryFactory
    implements Factory<Converter.Factory> {
  private final GlobalConfigModule module;

  private final Provider<Gson> gsonProvider;

  public GlobalConfigModule_ProvideConverterFactoryFactory(
      GlobalConfigModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // Gson is resolved on every call, even when an override converter leaves it unused.
    return provideConverterFactory(module, gsonProvider.get());
  }

  public static GlobalConfigModule_ProvideConverterFactoryFactory create(
      GlobalConfigModule module, Provider<Gson> gsonProvider) {
    return new GlobalConfigModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory provideConverterFactory(GlobalConfigModule module, Gson gson) {
    return Preconditions.checkNotNull(
        module.createConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
