/*
 * Declares the dependency graph for BetfairContainerFragment. It depends on AppComponent for
 * app-wide objects, uses BetfairContainerModule for the delegates map, and carries ActivityScope.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.BetfairContainerFragment;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp.BetfairContainerContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BetfairContainerModule.class)
public interface BetfairContainerComponent {
    @Component.Builder
    interface Builder {

        /**
         * The view is bound as an instance so the presenter can receive the fragment through its
         * contract; build requires both this and appComponent.
         */
        @BindsInstance
        BetfairContainerComponent.Builder view(BetfairContainerContract.View view);

        BetfairContainerComponent.Builder appComponent(AppComponent appComponent);

        BetfairContainerComponent build();

    }
    void inject(BetfairContainerFragment fragment);
}
