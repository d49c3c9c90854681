/*
 * Builds BetfairDataModelImpl from a repository-manager provider. create() wraps the provider for
 * use in the component graph. newInstance() constructs directly from a manager with no field
 * injection. get() constructs the model and then also runs field injection.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetfairDataModelImpl_Factory implements Factory<BetfairDataModelImpl> {
    private final Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider;

    public BetfairDataModelImpl_Factory(Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider) {
        this.mNetResRepositoryManagerAndNetResRepositoryManagerProvider = mNetResRepositoryManagerAndNetResRepositoryManagerProvider;
    }

    public static BetfairDataModelImpl_Factory create(Provider<INetResRepositoryManager> mNetResRepositoryManagerAndNetResRepositoryManagerProvider) {
        return new BetfairDataModelImpl_Factory(mNetResRepositoryManagerAndNetResRepositoryManagerProvider);
    }

    public static BetfairDataModelImpl newInstance(INetResRepositoryManager netResRepositoryManager) {
        return new BetfairDataModelImpl(netResRepositoryManager);
    }

    @Override
    public BetfairDataModelImpl get() {
        // The provider is read twice, once for the constructor and once for the field, so the
        // field ends up holding whatever the second call returns.
        BetfairDataModelImpl instance = new BetfairDataModelImpl(mNetResRepositoryManagerAndNetResRepositoryManagerProvider.get());
        BetfairDataModelImpl_MembersInjector.injectMNetResRepositoryManager(instance, mNetResRepositoryManagerAndNetResRepositoryManagerProvider.get());
        return instance;
    }
}
