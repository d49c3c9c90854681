/*
 * Contract for views: access to the application, messages and loading state.
 */
package com.telvavex.telvavex_android_framework.view;

import android.app.Application;

public interface BaseView {
    Application application();

    void showMessage(String msg);

    void showLoading(String msg);

    void hideLoading();


}
