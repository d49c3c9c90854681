/*
 * Exposes the module's delegates-map method as a Factory that returns a new map from each get and
 * rejects a null result with NullPointerException.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BetfairContainerModule_ProvideFragmentDelegateFactory implements Factory<Map<String, FragmentDelegate>> {
  /**
   * One shared instance is enough because the factory holds no state.
   */
  private static final BetfairContainerModule_ProvideFragmentDelegateFactory INSTANCE = new BetfairContainerModule_ProvideFragmentDelegateFactory();

  public static BetfairContainerModule_ProvideFragmentDelegateFactory create() {
    return INSTANCE;
  }

  public static Map<String, FragmentDelegate> provideFragmentDelegate() {
    // checkNotNull throws with this message if the module method ever returns null.
    return Preconditions.checkNotNull(
        BetfairContainerModule.provideFragmentDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Map<String, FragmentDelegate> get() {
    return provideFragmentDelegate();
  }
}
