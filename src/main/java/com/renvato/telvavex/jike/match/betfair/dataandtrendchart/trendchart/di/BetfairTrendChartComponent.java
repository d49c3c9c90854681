/*
 * Declares the Dagger component that injects BetfairTrendChartFragment with a presenter and a
 * delegate map, built from an AppComponent and the fragment's view. Both builder inputs must be
 * set before build is called.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.BetfairTrendChartFragment;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = BetfairTrendChartModule.class)
public interface BetfairTrendChartComponent {
    void inject(BetfairTrendChartFragment fragment);

    @Component.Builder
    interface Builder{
        /**
         * Binds the supplied view directly so the presenter's constructor can receive it.
         */
        @BindsInstance
        Builder view(BetfairTrendChartContract.View view);

        Builder appComponent(AppComponent appComponent);

        BetfairTrendChartComponent build();
    }
}
