/*
 * Wraps the module's fragment-delegate map method as a Factory. create returns one shared
 * instance, and get calls the static provider, which builds a new map each time.
 */
package com.renvato.telvavex.jike.home.betfairdata.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class HomeBetfairDataModule_ProvideFragmentDelegateFactory
        implements Factory<Map<String, FragmentDelegate>> {
    /**
     * The factory holds no state, so one instance can be shared by all callers.
     */
    private static final HomeBetfairDataModule_ProvideFragmentDelegateFactory INSTANCE = new HomeBetfairDataModule_ProvideFragmentDelegateFactory();

    public static HomeBetfairDataModule_ProvideFragmentDelegateFactory create() {
        return INSTANCE;
    }

    public static Map<String, FragmentDelegate> provideFragmentDelegate() {
        // A null from the module method throws NullPointerException with this message instead of
        // being passed on.
        return Preconditions.checkNotNull(
                HomeBetfairDataModule.provideFragmentDelegates(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Map<String, FragmentDelegate> get() {
        return provideFragmentDelegate();
    }
}
