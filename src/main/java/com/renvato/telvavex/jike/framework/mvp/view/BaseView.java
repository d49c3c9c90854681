/*
 * Screen contract: show a message, show or hide loading, expose the Application.
 */
package com.renvato.telvavex.jike.framework.mvp.view;

import android.app.Application;

public interface BaseView {

    void showMessage(String message);

    void showLoading(String message);

    void hideLoading();

    Application application();
}
