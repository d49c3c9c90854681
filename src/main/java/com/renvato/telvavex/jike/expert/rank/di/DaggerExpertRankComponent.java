/*
 * Builds the object graph for the expert ranking screen and injects it into ExpertRankFragment.
 * The Builder collects the fragment's view and the AppComponent, build() checks that both were
 * given, and inject() fills the fragment's delegate map and presenter. Nothing is cached: each
 * injection creates a new ExpertRankModelImpl from the app's repository manager and a new
 * ExpertRankPresenter around it.
 */
package com.renvato.telvavex.jike.expert.rank.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankContract;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankFragment;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankModelImpl;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankPresenter;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerExpertRankComponent implements ExpertRankComponent {
  private final ExpertRankContract.View view;

  private final AppComponent appComponent;

  private DaggerExpertRankComponent(
      AppComponent appComponentParam,
      ExpertRankContract.View viewParam) {
    this.view = viewParam;
    this.appComponent = appComponentParam;
  }

  public static ExpertRankComponent.Builder builder() {
    return new Builder();
  }

  private ExpertRankModelImpl getExpertRankModelImpl() {
    // The manager comes from the parent AppComponent. A null result throws NullPointerException
    // with the message below, because that component method is not marked @Nullable.
    INetResRepositoryManager manager = appComponent.netResRepositoryManager();
    return new ExpertRankModelImpl(
        Preconditions.checkNotNull(
            manager,
            "Cannot return null from a non-@Nullable component method"));
  }

  private ExpertRankPresenter getExpertRankPresenter() {
    return new ExpertRankPresenter(
        view,
        getExpertRankModelImpl());
  }

  private ExpertRankFragment injectExpertRankFragment(
      ExpertRankFragment instance) {
    // The delegate map is injected before the presenter. Each call builds a fresh map that holds
    // one loading/empty/error delegate.
    BaseFragment_MembersInjector.injectMDelegatesMap(
        instance,
        ExpertRankModule_ProvideFragmentDelegateFactory.provideFragmentDelegate());
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance,
        getExpertRankPresenter());
    return instance;
  }

  @Override
  public void inject(ExpertRankFragment ExpertRankFragment) {
    injectExpertRankFragment(ExpertRankFragment);
  }

  private static final class Builder implements ExpertRankComponent.Builder {
    private ExpertRankContract.View view;

    private AppComponent appComponent;

    @Override
    public ExpertRankComponent build() {
      // If either setter was never called, build() throws IllegalStateException naming the missing
      // type.
      Preconditions.checkBuilderRequirement(view, ExpertRankContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExpertRankComponent(appComponent, view);
    }

    @Override
    public Builder view(ExpertRankContract.View viewParam) {
      // Both setters reject null right away rather than waiting for build().
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
