/*
 * Dagger module supplying the fragment's delegate map through a static provides method, so the
 * abstract module is never instantiated.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.R;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

@Module
public abstract class FreeOrBuyModule {


    @Provides
    static Map<String,FragmentDelegate> provideFragmentDelegates(){
        Map<String,FragmentDelegate> map = new HashMap<>();
        // The key must match the one FreeOrBuyFragment looks up; the delegate gets the loading,
        // empty and error layouts.
        map.put("BaseViewShowDelegate",new BaseViewShowDelegate(R.layout.view_loading,R.layout.view_empty, R.layout.view_error));
        return map;
    }
}
