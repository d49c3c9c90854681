/*
 * Assembles the dependencies of BetfairContainerFragment. The builder collects the fragment as
 * contract View and the AppComponent; initialize wires providers from the repository manager to
 * the model to the presenter; inject writes the delegates map and presenter into the fragment. The
 * presenter provider is wrapped in DoubleCheck, so one component hands out a single presenter
 * however often it is asked, while the model and the delegates map are unscoped. The fragment
 * builds a new component in each onCreate, so presenters are not shared between fragment
 * instances.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.BetfairContainerFragment;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp.BetfairContainerContract;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp.BetfairContainerModelImpl;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp.BetfairContainerModelImpl_Factory;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp.BetfairContainerPresenter;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp.BetfairContainerPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBetfairContainerComponent implements BetfairContainerComponent {
  private Provider<BetfairContainerContract.View> viewProvider;

  private Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  private Provider<BetfairContainerModelImpl> betfairContainerModelImplProvider;

  private Provider<BetfairContainerPresenter> betfairContainerPresenterProvider;

  private DaggerBetfairContainerComponent(Builder builder) {
    initialize(builder);
  }

  public static BetfairContainerComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Wraps the bound view so it can feed the presenter factory as a provider.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.netResRepositoryManagerProvider =
        new Provider<INetResRepositoryManager>() {
          // The repository manager is fetched from AppComponent lazily on each get, and a null
          // result throws NullPointerException with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public INetResRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.netResRepositoryManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.betfairContainerModelImplProvider =
        BetfairContainerModelImpl_Factory.create(netResRepositoryManagerProvider);
    // DoubleCheck caches the first presenter built, so later gets return that same instance.
    this.betfairContainerPresenterProvider =
        DoubleCheck.provider(
            BetfairContainerPresenter_Factory.create(
                viewProvider, betfairContainerModelImplProvider));
  }

  @Override
  public void inject(BetfairContainerFragment fragment) {
    injectBetfairContainerFragment(fragment);
  }

  private BetfairContainerFragment injectBetfairContainerFragment(
      BetfairContainerFragment instance) {
    // Map first, then presenter; the map comes from a direct static call, so each injection gets a
    // fresh map.
    BaseFragment_MembersInjector.injectMDelegatesMap(
        instance, BetfairContainerModule_ProvideFragmentDelegateFactory.provideFragmentDelegate());
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, betfairContainerPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BetfairContainerComponent.Builder {
    private AppComponent appComponent;

    private BetfairContainerContract.View view;

    private Builder() {}

    @Override
    public BetfairContainerComponent build() {
      // Both inputs are required, and a missing one fails here with IllegalStateException naming
      // its type instead of failing later during injection.
      if (view == null) {
        throw new IllegalStateException(BetfairContainerContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBetfairContainerComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at the setter with NullPointerException, so build only has to catch
      // values that were never set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BetfairContainerContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
