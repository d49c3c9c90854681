/*
 * Exposes BetfairDataModule's delegate-map method as a stateless factory: create() returns one
 * shared instance, and each get() or static call builds a fresh map.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BetfairDataModule_ProvideFragmentDelegateFactory implements Factory<Map<String, FragmentDelegate>> {
    private static final BetfairDataModule_ProvideFragmentDelegateFactory INSTANCE = new BetfairDataModule_ProvideFragmentDelegateFactory();

    public static BetfairDataModule_ProvideFragmentDelegateFactory create() {
        return INSTANCE;
    }

    public static Map<String, FragmentDelegate> provideFragmentDelegate() {
        // A null map is rejected with a NullPointerException carrying this message, since the
        // module method is not marked nullable.
        return Preconditions.checkNotNull(BetfairDataModule.provideFragmentDelegates(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Map<String, FragmentDelegate> get() {
        return provideFragmentDelegate();
    }
}
