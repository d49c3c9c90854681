/*
 * Dagger component that builds the provider graph for the free-or-buy screen and injects it into
 * FreeOrBuyFragment. The builder collects the fragment as the view plus the app component,
 * initialize chains the view and repository manager into the model and presenter providers, and
 * inject then sets the delegate map and presenter on the fragment. Both builder values must be set
 * before build, and one presenter is shared by all injections through the same component instance.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.FreeOrBuyContract;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.FreeOrBuyFragment;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp.FreeOrBuyModelImpl;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp.FreeOrBuyModelImpl_Factory;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp.FreeOrBuyPresenter;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp.FreeOrBuyPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFreeOrBuyComponent implements FreeOrBuyComponent {
  private Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  private Provider<FreeOrBuyContract.View> viewProvider;

  private Provider<FreeOrBuyModelImpl> freeOrBuyModelImplProvider;

  private Provider<FreeOrBuyPresenter> freeOrBuyPresenterProvider;

  private DaggerFreeOrBuyComponent(AppComponent appComponentParam,
      FreeOrBuyContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static FreeOrBuyComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final FreeOrBuyContract.View viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);
    // Asks the app component for the repository manager on each get rather than once, failing if
    // it returns null.
    this.netResRepositoryManagerProvider =
        new com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager(
            appComponentParam);
    this.freeOrBuyModelImplProvider =
        FreeOrBuyModelImpl_Factory.create(netResRepositoryManagerProvider);
    // DoubleCheck creates the presenter once, from the view and model providers, and returns that
    // same instance on every later get from this component.
    this.freeOrBuyPresenterProvider =
        DoubleCheck.provider(
            FreeOrBuyPresenter_Factory.create(viewProvider, (Provider) freeOrBuyModelImplProvider));
  }

  @Override
  public void inject(FreeOrBuyFragment fragment) {
    injectFreeOrBuyFragment(fragment);
  }

  private FreeOrBuyFragment injectFreeOrBuyFragment(FreeOrBuyFragment instance) {
    // The delegate map comes straight from the module's static method, so each injection gets a
    // new map with its own delegate.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, FreeOrBuyModule_ProvideFragmentDelegateFactory.provideFragmentDelegate());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, freeOrBuyPresenterProvider.get());    
    return instance;
  }

  private static final class Builder implements FreeOrBuyComponent.Builder {
    private AppComponent appComponent;

    private FreeOrBuyContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Setters reject null at once, so a bad value fails here rather than later inside the graph.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FreeOrBuyContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FreeOrBuyComponent build() {
      // Both values are required; build throws if either setter was skipped.
      Preconditions.checkBuilderRequirement(view, FreeOrBuyContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFreeOrBuyComponent(appComponent, view);
    }
  }

  private static class com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager implements Provider<INetResRepositoryManager> {
    private final AppComponent appComponent;

    com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public INetResRepositoryManager get() {
      // The app component must not return null here; a null ends the get with an exception.
      return Preconditions.checkNotNull(appComponent.netResRepositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
