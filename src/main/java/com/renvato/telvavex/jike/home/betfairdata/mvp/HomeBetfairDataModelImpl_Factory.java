/*
 * Creates HomeBetfairDataModelImpl instances for the graph. create and the constructor only store
 * the provider, so nothing is fetched until get runs. get then takes a repository manager from the
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.renvato.telvavex.jike.home.betfairdata.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeBetfairDataModelImpl_Factory implements Factory<HomeBetfairDataModelImpl> {
    private final Provider<INetResRepositoryManager> netResRepositoryManagerProvider;

    public HomeBetfairDataModelImpl_Factory(Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
        this.netResRepositoryManagerProvider = netResRepositoryManagerProvider;
    }

    public static HomeBetfairDataModelImpl_Factory create(Provider<INetResRepositoryManager> netResRepositoryManagerProvider) {
        return new HomeBetfairDataModelImpl_Factory(netResRepositoryManagerProvider);
    }

    public static HomeBetfairDataModelImpl newInstance(INetResRepositoryManager netResRepositoryManager) {
        return new HomeBetfairDataModelImpl(netResRepositoryManager);
    }

    @Override
    public HomeBetfairDataModelImpl get() {
        // There is no caching: two get calls give two models, each with whatever manager the
        // provider returns at that moment.
        return newInstance(netResRepositoryManagerProvider.get());
    }
}
