/*
 * Supplies the delegates map from which a fragment reads its view-state delegate.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.R;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

@Module
public abstract class BetfairContainerModule {
    /**
     * Unscoped, so every request builds a new map with one entry. The key must match the lookup in
     * BetfairContainerFragment.initView2, and the delegate gets the loading, empty and error
     * layouts.
     */
    @Provides
    static Map<String, FragmentDelegate> provideFragmentDelegate(){
        Map<String, FragmentDelegate> delegatesMap = new HashMap<>();
        delegatesMap.put("BaseViewShowDelegate", new BaseViewShowDelegate(R.layout.view_loading,
                R.layout.view_empty,
                R.layout.view_error));
        return delegatesMap;
    }
}
