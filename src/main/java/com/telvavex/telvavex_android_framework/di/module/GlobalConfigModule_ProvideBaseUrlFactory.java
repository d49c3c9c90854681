/*
 * Exposes GlobalConfigModule's base URL as a Dagger Factory: get() forwards to the static method,
 * which throws NullPointerException with the given message if the Builder never set apiUrl.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class GlobalConfigModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideBaseUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl(module);
  }

  public static GlobalConfigModule_ProvideBaseUrlFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideBaseUrlFactory(module);
  }

  public static HttpUrl provideBaseUrl(GlobalConfigModule module) {
    // A missing base URL therefore fails here, before Retrofit is built.
    return Preconditions.checkNotNull(
        module.getApiUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
