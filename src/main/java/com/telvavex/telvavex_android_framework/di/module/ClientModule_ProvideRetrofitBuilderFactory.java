/*
 * Exposes ClientModule's Retrofit.Builder binding as a Dagger Factory: get() calls the static
 * method, which takes a builder from the module and throws NullPointerException with the given
 * message if none comes back.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ClientModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final ClientModule module;

  public ClientModule_ProvideRetrofitBuilderFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module);
  }

  public static ClientModule_ProvideRetrofitBuilderFactory create(ClientModule module) {
    return new ClientModule_ProvideRetrofitBuilderFactory(module);
  }

  /**
   * Static so that a caller holding only the module can get a builder.
   */
  public static Retrofit.Builder provideRetrofitBuilder(ClientModule module) {
    return Preconditions.checkNotNull(
        module.createRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
