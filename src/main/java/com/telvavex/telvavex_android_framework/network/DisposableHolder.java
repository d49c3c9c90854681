/*
 * Wraps an RxJava Disposable so release() disposes it; a null Disposable makes release() do
 * nothing.
 */
package com.telvavex.telvavex_android_framework.network;

import io.reactivex.disposables.Disposable;

public class DisposableHolder implements HttpLinker {

    Disposable disposable;

    public DisposableHolder(Disposable disposable) {
        this.disposable = disposable;
    }

    public void release() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
