/*
 * Declares the Dagger component for the free-or-buy fragment: it depends on AppComponent for
 * shared objects, takes the delegate map from FreeOrBuyModule, and is built with the fragment
 * bound as the view.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.FreeOrBuyContract;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.FreeOrBuyFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = {AppComponent.class},
        modules = FreeOrBuyModule.class
        )
public interface FreeOrBuyComponent {
    void inject(FreeOrBuyFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(FreeOrBuyContract.View view);

        Builder appComponent(AppComponent appComponent);

        FreeOrBuyComponent build();
    }
}
