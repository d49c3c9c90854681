/*
 * Supplies the map of fragment delegates for the ranking screen, with one BaseViewShowDelegate set
 * up with the loading, empty and error layouts.
 */
package com.renvato.telvavex.jike.expert.rank.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.R;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

@Module
public abstract class ExpertRankModule {

    @Provides
    static Map<String, FragmentDelegate> provideFragmentDelegates() {
        // A new HashMap is created on each call, so each injected fragment gets its own delegate
        // instance.
        Map<String, FragmentDelegate> map = new HashMap<>();
        map.put("BaseViewShowDelegate", new BaseViewShowDelegate(R.layout.view_loading, R.layout.view_empty, R.layout.view_error));
        return map;
    }
}
