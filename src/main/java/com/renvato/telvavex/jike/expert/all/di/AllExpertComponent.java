/*
 * Declares the Dagger component that injects AllExpertFragment, reusing the expert-rank module.
 * The builder needs the shared AppComponent and the view instance before build.
 */
package com.renvato.telvavex.jike.expert.all.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.jike.expert.all.mvp.AllExpertFragment;
import com.renvato.telvavex.jike.expert.rank.di.ExpertRankModule;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankContract;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 全部专家Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExpertRankModule.class)
public interface AllExpertComponent {

    void inject(AllExpertFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Binding the view instance lets the presenter receive the fragment itself as its view.
         */
        @BindsInstance
        AllExpertComponent.Builder view(ExpertRankContract.View view);

        AllExpertComponent build();
    }
}
