/*
 * Exposes GlobalConfigModule's named domain map as a Dagger Factory: get() forwards to the static
 * method, which asks the module for its lazily created map and rejects null with
 * NullPointerException.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Each get() returns the module's one map, which its URLInterceptor also holds.
 */
public final class GlobalConfigModule_ProvideDomainMapFactory
    implements Factory<Map<String, HttpUrl>> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideDomainMapFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public Map<String, HttpUrl> get() {
    return provideDomainMap(module);
  }

  public static GlobalConfigModule_ProvideDomainMapFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideDomainMapFactory(module);
  }

  public static Map<String, HttpUrl> provideDomainMap(GlobalConfigModule module) {
    // The map starts empty and the module adds no entries itself; callers fill it.
    return Preconditions.checkNotNull(
        module.createDomainMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
