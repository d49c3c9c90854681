/*
 * Sets BetfairDataModelImpl's injected field on an existing instance; the instance method reads
 * the held provider and hands off to the static helper, which BetfairDataModelImpl_Factory also
 * calls directly.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetfairDataModelImpl_MembersInjector implements MembersInjector<BetfairDataModelImpl> {
    private final Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider;

    public BetfairDataModelImpl_MembersInjector(Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
        this.mNetResRepositoryManagerProvider = mNetResRepositoryManagerProvider;
    }

    public static MembersInjector<BetfairDataModelImpl> create(Provider<INetResRepositoryManager> mNetResRepositoryManagerProvider) {
        return new BetfairDataModelImpl_MembersInjector(mNetResRepositoryManagerProvider);
    }

    @Override
    public void injectMembers(BetfairDataModelImpl instance) {
        // Each call asks the provider again, so the manager assigned depends on whether that
        // provider returns a fresh or a shared object.
        injectMNetResRepositoryManager(instance, mNetResRepositoryManagerProvider.get());
    }

    /**
     * Writes the package-visible field directly, which requires this class to share the model's
     * package.
     */
    public static void injectMNetResRepositoryManager(BetfairDataModelImpl instance, INetResRepositoryManager netResRepositoryManager) {
        instance.netResRepositoryManager = netResRepositoryManager;
    }
}
