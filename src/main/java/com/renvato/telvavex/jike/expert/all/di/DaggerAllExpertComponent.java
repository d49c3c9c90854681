/*
 * Implements AllExpertComponent by building its object graph by hand. The builder collects the
 * AppComponent and the view, and build checks that both were set. inject then fills the fragment's
 * delegate map and presenter. Nothing is cached: each inject call creates a new
 * ExpertRankModelImpl from the app's network repository manager and a new ExpertRankPresenter
 * around it and the stored view.
 */
package com.renvato.telvavex.jike.expert.all.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.jike.expert.all.mvp.AllExpertFragment;
import com.renvato.telvavex.jike.expert.rank.di.ExpertRankModule_ProvideFragmentDelegateFactory;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankContract;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankModelImpl;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankPresenter;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerAllExpertComponent implements AllExpertComponent {
  private final AppComponent appComponent;

  private final ExpertRankContract.View view;

  public static AllExpertComponent.Builder builder() {
    return new Builder();
  }

  private ExpertRankModelImpl getExpertRankModelImpl() {
    // The repository manager comes from AppComponent, and a null return fails here with this
    // message.
    return new ExpertRankModelImpl(
        Preconditions.checkNotNull(
            appComponent.netResRepositoryManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ExpertRankPresenter getExpertRankPresenter() {
    return new ExpertRankPresenter(view, getExpertRankModelImpl());
  }

  private AllExpertFragment injectAllExpertFragment(AllExpertFragment instance) {
    // Writes the module's delegate map and a new presenter into fields declared on the fragment's
    // base classes, since AllExpertFragment declares no injected fields of its own.
    BaseFragment_MembersInjector.injectMDelegatesMap(
        instance, ExpertRankModule_ProvideFragmentDelegateFactory.provideFragmentDelegate());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getExpertRankPresenter());
    return instance;
  }

  @Override
  public void inject(AllExpertFragment fragment) {
    injectAllExpertFragment(fragment);
  }

  private DaggerAllExpertComponent(AppComponent appComponentParam, ExpertRankContract.View viewParam) {
    this.appComponent = appComponentParam;
    this.view = viewParam;
  }

  private static final class Builder implements AllExpertComponent.Builder {
    private AppComponent appComponent;

    private ExpertRankContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here, so build only has to catch setters that were never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ExpertRankContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AllExpertComponent build() {
      // Throws IllegalStateException naming the missing type if view or appComponent was never
      // supplied.
      Preconditions.checkBuilderRequirement(view, ExpertRankContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAllExpertComponent(appComponent, view);
    }
  }
}
