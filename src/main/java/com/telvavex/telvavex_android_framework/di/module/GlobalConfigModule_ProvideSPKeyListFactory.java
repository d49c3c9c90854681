/*
 * Dagger factory for a List<String> taken from the module's getSPKeys on each get(), with a null
 * check that throws NullPointerException when the module returns null.
 */
package com.telvavex.telvavex_android_framework.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GlobalConfigModule_ProvideSPKeyListFactory implements Factory<List<String>> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideSPKeyListFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideSPKeyList(module);
  }

  public static GlobalConfigModule_ProvideSPKeyListFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideSPKeyListFactory(module);
  }

  /**
   * No caching happens here: every get() calls getSPKeys again.
   */
  public static List<String> provideSPKeyList(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.getSPKeys(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
