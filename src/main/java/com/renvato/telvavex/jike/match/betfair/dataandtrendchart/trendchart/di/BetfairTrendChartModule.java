/*
 * Supplies a map holding one BaseViewShowDelegate under the key "BaseViewShowDelegate", set up
 * with the loading, empty and error layouts.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.di;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.R;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

@Module
public abstract class BetfairTrendChartModule {

    /**
     * 代理集合 主要是用来视图的切换等
     */
    @Provides
    static Map<String, FragmentDelegate> provideDelegateMap() {
        Map<String, FragmentDelegate> map = new HashMap<>();
        // The layouts are passed in the order loading, empty, error; each call creates a new map
        // and delegate, so injected fragments do not share them.
        map.put("BaseViewShowDelegate", new BaseViewShowDelegate(R.layout.view_loading
                , R.layout.view_empty
                , R.layout.view_error));
        return map;
    }

}
