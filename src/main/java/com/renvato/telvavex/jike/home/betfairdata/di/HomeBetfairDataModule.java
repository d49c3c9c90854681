/*
 * Supplies a map of fragment delegates for the screen's graph. The map holds one
 * BaseViewShowDelegate, keyed by its class name and given the loading, empty and error layouts.
 */
package com.renvato.telvavex.jike.home.betfairdata.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.R;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

@Module
public abstract class HomeBetfairDataModule {

    @Provides
    static Map<String,FragmentDelegate> provideFragmentDelegates(){
        // A new map and delegate are built on each call, so callers never share one instance.
        Map<String,FragmentDelegate> map = new HashMap<>();
        map.put("BaseViewShowDelegate",new BaseViewShowDelegate(R.layout.view_loading,R.layout.view_empty,R.layout.view_error));
        return map;
    }

}
