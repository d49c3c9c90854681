/*
 * Presenter contract with a start and a destroy lifecycle hook.
 */
package com.renvato.telvavex.jike.framework.mvp.presenter;

public interface BasePresenter {

    void start();

    void destroy();
}
