/*
 * Exposes the module's delegate map as a Dagger Factory through one shared factory instance, whose
 * get and static provide method both call BetfairTrendChartModule.provideDelegateMap and reject a
 * null result.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BetfairTrendChartModule_ProvideFragmentDelegateFactory implements Factory<Map<String, FragmentDelegate>> {
  private static final BetfairTrendChartModule_ProvideFragmentDelegateFactory INSTANCE = new BetfairTrendChartModule_ProvideFragmentDelegateFactory();

  public static BetfairTrendChartModule_ProvideFragmentDelegateFactory create() {
    return INSTANCE;
  }

  public static Map<String, FragmentDelegate> provideFragmentDelegate() {
    // A null map from the module throws a NullPointerException here with the given message instead
    // of reaching the fragment.
    return Preconditions.checkNotNull(
        BetfairTrendChartModule.provideDelegateMap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Map<String, FragmentDelegate> get() {
    return provideFragmentDelegate();
  }
}
