/*
 * Gives lifecycle code access to the Android Application and its AppComponent.
 */
package com.telvavex.telvavex_android_framework.app;

import android.app.Application;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;

public interface App {
    Application getApplication();

    AppComponent getAppComponent();
}
