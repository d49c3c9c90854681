/*
 * Keeps the AppComponent passed to setupAppComponent in one static field shared by every subclass,
 * so getAppComponent returns null until setup runs, and the last call wins.
 */
package com.telvavex.telvavex_android_framework.module.linker;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;

public abstract class BaseConfigModule implements ConfigModule {
    private static AppComponent sAppComponent;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    @Override
    public void setupAppComponent(AppComponent appComponent) {
        BaseConfigModule.sAppComponent = appComponent;
    }
}
