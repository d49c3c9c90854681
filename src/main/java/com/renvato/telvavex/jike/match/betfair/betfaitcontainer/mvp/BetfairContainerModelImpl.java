/*
 * Holds the network repository manager for the container model and defines no methods that use it.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import javax.inject.Inject;

public class BetfairContainerModelImpl implements BetfairContainerModel {
    /**
     * When built through its factory, this field is assigned twice: first by the constructor, then
     * again by field injection.
     */
    @Inject
    INetResRepositoryManager netResRepositoryManager;
    @Inject
    public BetfairContainerModelImpl(INetResRepositoryManager netResRepositoryManager) {
        this.netResRepositoryManager = netResRepositoryManager;
    }
}
