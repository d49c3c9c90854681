/*
 * Implements the empty model interface and holds a network repository manager, set by the injected
 * constructor and again by field injection.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy.mvp;

import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import javax.inject.Inject;

public class FreeOrBuyModelImpl implements FreeOrBuyModel {
    @Inject
    INetResRepositoryManager repositoryManager;
    @Inject
    public FreeOrBuyModelImpl(INetResRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }
}
