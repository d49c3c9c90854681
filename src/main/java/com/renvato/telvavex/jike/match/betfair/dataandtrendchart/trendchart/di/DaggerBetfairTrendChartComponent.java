/*
 * Implements BetfairTrendChartComponent. The Builder collects a non-null view and AppComponent,
 * and build checks that both were set before the constructor calls initialize. initialize wires
 * providers from the repository manager through the model to the presenter. inject then writes a
 * delegate map and the presenter into the fragment through the base-class member injectors. The
 * presenter provider is wrapped in DoubleCheck, so one component instance hands out a single
 * presenter, and the model factory beneath it runs only when that presenter is first built.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.BetfairTrendChartFragment;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartContract;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartModelImpl;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartModelImpl_Factory;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartPresenter;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBetfairTrendChartComponent implements BetfairTrendChartComponent {
  private Provider<BetfairTrendChartContract.View> viewProvider;

  private Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

  private Provider<BetfairTrendChartModelImpl> betfairTrendChartModelImplProvider;

  private Provider<BetfairTrendChartPresenter> betfairTrendChartPresenterProvider;

  public static BetfairTrendChartComponent.Builder builder() {
    return new DaggerBetfairTrendChartComponent.Builder();
  }

  private void initialize(final AppComponent appComponent, final BetfairTrendChartContract.View view) {
    // InstanceFactory always returns this exact view object.
    this.viewProvider = InstanceFactory.create(view);
    // Asks the AppComponent on each get and does not cache the manager.
    this.netResRepositoryManagerProvider = new NetResRepositoryManagerProvider(appComponent);
    this.betfairTrendChartModelImplProvider =
        BetfairTrendChartModelImpl_Factory.create(netResRepositoryManagerProvider);
    // DoubleCheck caches the first presenter it creates; the model passed to that presenter comes
    // from the unscoped model factory.
    this.betfairTrendChartPresenterProvider =
        DoubleCheck.provider(
            BetfairTrendChartPresenter_Factory.create(viewProvider, (Provider) betfairTrendChartModelImplProvider));
  }

  @Override
  public void inject(BetfairTrendChartFragment fragment) {
    injectBetfairTrendChartFragment(fragment);
  }

  private BetfairTrendChartFragment injectBetfairTrendChartFragment(
      BetfairTrendChartFragment instance) {
    // A new delegate map is built on every inject call, unlike the presenter.
    BaseFragment_MembersInjector.injectMDelegatesMap(
        instance, BetfairTrendChartModule_ProvideFragmentDelegateFactory.provideFragmentDelegate());
    // Runs after the delegate map is set and returns the cached presenter, so injecting twice with
    // one component gives the same presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, betfairTrendChartPresenterProvider.get());
    return instance;
  }

  private DaggerBetfairTrendChartComponent(AppComponent appComponentParam, BetfairTrendChartContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  private static final class Builder implements BetfairTrendChartComponent.Builder {
    private BetfairTrendChartContract.View view;

    private AppComponent appComponent;

    @Override
    public BetfairTrendChartComponent build() {
      // If either requirement is unset, build throws IllegalStateException before anything is
      // constructed.
      Preconditions.checkBuilderRequirement(view, BetfairTrendChartContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBetfairTrendChartComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // The setter rejects null with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BetfairTrendChartContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static class NetResRepositoryManagerProvider implements Provider<INetResRepositoryManager> {
    private final AppComponent appComponent;

    NetResRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public INetResRepositoryManager get() {
      // A null repository manager from the AppComponent is turned into a NullPointerException
      // here.
      return Preconditions.checkNotNull(
          appComponent.netResRepositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
