package com.renvato.telvavex.jike.framework.mvp;

import com.telvavex.telvavex_android_framework.network.HttpLinker;

import io.reactivex.disposables.Disposable;

/**
 * Keeps a request's subscription among a presenter's linkers, so destroy() disposes it.
 */
public class SubscriptionHolder implements HttpLinker {
    private final Disposable disposable;

    public SubscriptionHolder(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void release() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
