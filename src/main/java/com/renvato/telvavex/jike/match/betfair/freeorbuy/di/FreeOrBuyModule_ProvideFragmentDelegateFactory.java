/*
 * Dagger factory for the delegate map: one shared instance whose get and static method both call
 * the module's provides method, building a new map each time.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class FreeOrBuyModule_ProvideFragmentDelegateFactory
    implements Factory<Map<String, FragmentDelegate>> {
  private static final FreeOrBuyModule_ProvideFragmentDelegateFactory INSTANCE =
      new FreeOrBuyModule_ProvideFragmentDelegateFactory();

  public static FreeOrBuyModule_ProvideFragmentDelegateFactory create() {
    return INSTANCE;
  }

  public static Map<String, FragmentDelegate> provideFragmentDelegate() {
    // A null from the module is turned into an exception with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        FreeOrBuyModule.provideFragmentDelegates(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Map<String, FragmentDelegate> get() {
    return provideFragmentDelegate();
  }
}
