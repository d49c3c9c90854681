/*
 * Exposes ClientModule's OkHttpClient.Builder binding as a Dagger Factory: get() forwards to the
 * static method, which asks the module for a builder and throws NullPointerException with the
 * given message if it returns null.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ClientModule_ProvideOkHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final ClientModule module;

  public ClientModule_ProvideOkHttpClientBuilderFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(module);
  }

  public static ClientModule_ProvideOkHttpClientBuilderFactory create(ClientModule module) {
    return new ClientModule_ProvideOkHttpClientBuilderFactory(module);
  }

  /**
   * Each call yields a new builder, since the module method constructs one every time.
   */
  public static OkHttpClient.Builder provideOkHttpClientBuilder(ClientModule module) {
    return Preconditions.checkNotNull(
        module.createOkHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
