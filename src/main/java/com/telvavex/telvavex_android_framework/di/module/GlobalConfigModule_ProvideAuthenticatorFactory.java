/*
 * Exposes GlobalConfigModule's nullable Authenticator binding as a Dagger Factory. Unlike the
 * other factories it performs no null check, so get() may return null when no authenticator was
 * configured.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;

import javax.annotation.Nullable;

import okhttp3.Authenticator;

public final class GlobalConfigModule_ProvideAuthenticatorFactory
    implements Factory<Authenticator> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideAuthenticatorFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public Authenticator get() {
    return provideAuthenticator(module);
  }

  public static GlobalConfigModule_ProvideAuthenticatorFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideAuthenticatorFactory(module);
  }

  @Nullable
  public static Authenticator provideAuthenticator(GlobalConfigModule module) {
    // A null here tells ClientModule to leave OkHttp's authenticator unset.
    return module.getAuthenticator();
  }
}
