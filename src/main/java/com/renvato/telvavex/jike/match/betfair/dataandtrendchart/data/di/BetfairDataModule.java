/*
 * Supplies the fragment's delegate map, whose single entry, keyed by name, shows the loading,
 * empty and error layouts.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.R;

import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

@dagger.Module
public abstract class BetfairDataModule {
    @Provides
    static Map<String, FragmentDelegate> provideFragmentDelegates() {
        Map<String, FragmentDelegate> map = new HashMap<>();
        // A new map and delegate are built on every call, so each injected fragment gets its own
        // instance.
        map.put("BaseViewShowDelegate", new BaseViewShowDelegate(R.layout.view_loading, R.layout.view_empty, R.layout.view_error));
        return map;
    }
}
