/*
 * Exposes ExpertRankModule's delegate map as a Factory. DaggerExpertRankComponent calls the static
 * provideFragmentDelegate() directly, while get() lets the factory serve wherever a Provider is
 * needed.
 */
package com.renvato.telvavex.jike.expert.rank.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ExpertRankModule_ProvideFragmentDelegateFactory implements Factory<Map<String, FragmentDelegate>> {
  /**
   * The factory holds no state, so create() always returns this one shared instance.
   */
  private static final ExpertRankModule_ProvideFragmentDelegateFactory INSTANCE = new ExpertRankModule_ProvideFragmentDelegateFactory();

  public static ExpertRankModule_ProvideFragmentDelegateFactory create() {
    return INSTANCE;
  }

  public static Map<String, FragmentDelegate> provideFragmentDelegate() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        ExpertRankModule.provideFragmentDelegates(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Map<String, FragmentDelegate> get() {
    return provideFragmentDelegate();
  }
}
