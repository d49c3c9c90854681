/*
 * Declares the Dagger component for the expert ranking fragment. It depends on AppComponent for
 * shared services and takes its provider methods from ExpertRankModule. It is built by binding the
 * fragment's view as an instance and passing the AppComponent, and only then can inject() be
 * called.
 */
package com.renvato.telvavex.jike.expert.rank.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.scope.ActivityScope;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankContract;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 专家排行列表组件;
 */
@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = ExpertRankModule.class
)
public interface ExpertRankComponent {
  void inject(ExpertRankFragment ExpertRankFragment);
  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(ExpertRankContract.View view);
    Builder appComponent(AppComponent appComponent);
    ExpertRankComponent build();
  }
}
