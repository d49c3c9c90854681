/*
 * Implements BetfairDataComponent by wiring providers once in the constructor and using them on
 * each inject call. The builder collects the view and AppComponent, checks that both were set, and
 * passes them to initialize. That method chains the view and the repository manager into the model
 * factory and then the presenter factory. The presenter provider is memoized, so every inject on
 * the same component gets the same presenter, while the delegate map is rebuilt each time.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.BetfairDataFragment;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp.BetfairDataContract;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp.BetfairDataModelImpl;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp.BetfairDataModelImpl_Factory;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp.BetfairDataPresenter;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp.BetfairDataPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBetfairDataComponent implements BetfairDataComponent {
    private Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

    private Provider<BetfairDataModelImpl> betfairDataModelImplProvider;

    private Provider<BetfairDataContract.View> viewProvider;

    private Provider<BetfairDataPresenter> betfairDataPresenterProvider;

    public static BetfairDataComponent.Builder builder() {
        return new DaggerBetfairDataComponent.Builder();
    }

    private void initialize(AppComponent appComponent, BetfairDataContract.View view) {

        // Wraps the already-checked view so every request returns that same object.
        this.viewProvider = InstanceFactory.create(view);

        // Adapter that asks the AppComponent for the repository manager on each get().
        this.netResRepositoryManagerProvider = new
                com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager(appComponent);

        // Unscoped: each get() builds a new model, but the presenter factory asks for one only
        // when a presenter is made.
        this.betfairDataModelImplProvider = BetfairDataModelImpl_Factory.create(this.netResRepositoryManagerProvider);

        // DoubleCheck caches the first presenter, so view and model are read once per component;
        // the raw cast lets the concrete-model provider fill the BetfairDataModel provider
        // parameter.
        this.betfairDataPresenterProvider = DoubleCheck.provider(BetfairDataPresenter_Factory.create(this
                .viewProvider, (Provider) betfairDataModelImplProvider));
    }

    @Override
    public void inject(BetfairDataFragment fragment) {
        // The fragment returned by the private injector is discarded; injection works by side
        // effect.
        injectBetfairDataFragment(fragment);
    }

    private BetfairDataFragment injectBetfairDataFragment(BetfairDataFragment instance) {
        // The delegate map is set first, then the presenter; because the presenter provider
        // caches, repeated inject calls share one presenter.
        BaseFragment_MembersInjector.injectMDelegatesMap(instance, BetfairDataModule_ProvideFragmentDelegateFactory
                .provideFragmentDelegate());

        BaseMvpFragment_MembersInjector.injectMPresenter(instance, betfairDataPresenterProvider.get());
        return instance;
    }

    /**
     * Private, so instances come only through builder(), which has already rejected missing
     * arguments.
     */
    private DaggerBetfairDataComponent(AppComponent appComponent, BetfairDataContract.View view) {
        initialize(appComponent, view);
    }

    private static final class Builder implements BetfairDataComponent.Builder {
        private AppComponent appComponent;

        private BetfairDataContract.View view;

        @Override
        public BetfairDataComponent build() {
            // Throws IllegalStateException naming the missing type if view() or appComponent() was
            // never called.
            Preconditions.checkBuilderRequirement(view, BetfairDataContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBetfairDataComponent(appComponent, view);
        }

        @Override
        public DaggerBetfairDataComponent.Builder appComponent(AppComponent appComponent) {
            // Null is rejected at once with a NullPointerException rather than at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerBetfairDataComponent.Builder view(BetfairDataContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    private static class com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager implements Provider<INetResRepositoryManager> {
        private final AppComponent appComponent;

        com_telvavex_telvavex_android_framework_di_component_AppComponent_netResRepositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public INetResRepositoryManager get() {
            // A null from the AppComponent fails here with a NullPointerException, since that
            // component method is not nullable.
            return Preconditions.checkNotNull(appComponent.netResRepositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
