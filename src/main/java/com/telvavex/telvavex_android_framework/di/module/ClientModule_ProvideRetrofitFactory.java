/*
 * Exposes ClientModule's Retrofit binding as a Dagger Factory built from five providers: base URL,
 * builder, OkHttpClient, call adapter factory and converter factory. get() resolves them all and
 * passes them to the module, which configures the builder and builds it; a null result becomes a
 * NullPointerException with the given message.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ClientModule module;

  /**
   * The base URL provider. If it throws, as the global module's base URL factory does for a null
   * URL, no Retrofit is built.
   */
  private final Provider<HttpUrl> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CallAdapter.Factory> callFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ClientModule_ProvideRetrofitFactory(
      ClientModule module,
      Provider<HttpUrl> urlProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.callFactoryProvider = callFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right before the module is called, so the client and its
    // interceptor chain exist before Retrofit is configured.
    return provideRetrofit(
        module,
        urlProvider.get(),
        builderProvider.get(),
        clientProvider.get(),
        callFactoryProvider.get(),
        converterFactoryProvider.get());
  }

  public static ClientModule_ProvideRetrofitFactory create(
      ClientModule module,
      Provider<HttpUrl> urlProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ClientModule_ProvideRetrofitFactory(
        module,
        urlProvider,
        builderProvider,
        clientProvider,
        callFactoryProvider,
        converterFactoryProvider);
  }

  /**
   * The builder parameter is the one the module mutates, so by the time it is built it has the
   * URL, the client and both factories set.
   */
  public static Retrofit provideRetrofit(
      ClientModule module,
      HttpUrl url,
      retrofit2.Retrofit.Builder builder,
      OkHttpClient client,
      CallAdapter.Factory callAdapterFactory,
      Converter.Factory converterFactory) {
    return Preconditions.checkNotNull(
        module.createRetrofit(url, builder, client, callAdapterFactory, converterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
