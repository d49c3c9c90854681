/*
 * Declares the activity-scoped component for the betfair data screen. It depends on AppComponent
 * for shared services and uses HomeBetfairDataModule. Its builder takes the view instance and the
 * AppComponent, and inject fills the activity's fields.
 */
package com.renvato.telvavex.jike.home.betfairdata.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.jike.home.betfairdata.mvp.HomeBetfairDataActivity;
import com.renvato.telvavex.jike.home.betfairdata.mvp.HomeBetfairDataContract;

import dagger.BindsInstance;
import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = HomeBetfairDataModule.class
)
@ActivityScope
public interface HomeBetfairDataComponent {
    void inject(HomeBetfairDataActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the passed view straight into the graph, so the presenter can receive it as a
         * constructor argument.
         */
        @BindsInstance
        Builder view(HomeBetfairDataContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeBetfairDataComponent build();
    }
}
