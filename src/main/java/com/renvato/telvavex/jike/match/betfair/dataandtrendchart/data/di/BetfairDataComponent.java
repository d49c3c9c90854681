/*
 * Declares the activity-scoped injection graph for BetfairDataFragment: the builder takes the
 * fragment's view and the app-wide AppComponent, build() returns the component, and
 * inject(fragment) fills the fragment from BetfairDataModule and the AppComponent's bindings.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.BetfairDataFragment;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp.BetfairDataContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {BetfairDataModule.class})
public interface BetfairDataComponent {
    void inject(BetfairDataFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, so the presenter can receive it directly as a
         * constructor argument.
         */
        @BindsInstance
        Builder view(BetfairDataContract.View view);

        Builder appComponent(AppComponent appComponent);

        BetfairDataComponent build();
    }
}
