/*
 * Presenter lifecycle contract: start to begin work and destroy to tear down.
 */
package com.telvavex.telvavex_android_framework.presenter;

public interface BasePresenter {

    void start();

    void destroy();
}
