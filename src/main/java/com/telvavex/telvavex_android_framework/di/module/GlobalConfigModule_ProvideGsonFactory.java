/*
 * Exposes GlobalConfigModule's Gson binding as a Dagger Factory: get() forwards to the static
 * method, which returns the configured Gson or a new default one and throws NullPointerException
 * if null comes back.
 */
package com.telvavex.telvavex_android_framework.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalConfigModule_ProvideGsonFactory implements Factory<Gson> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideGsonFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GlobalConfigModule_ProvideGsonFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(GlobalConfigModule module) {
    return Preconditions.checkNotNull(
        module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
