/*
 * Start-up hooks that AppDelegate collects from ConfigModules and calls during base-context
 * attachment and creation.
 */
package com.telvavex.telvavex_android_framework.delegate;

import android.content.Context;
import android.support.annotation.NonNull;

import com.telvavex.telvavex_android_framework.app.App;

public interface AppLifeCycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull App app);

    void onTerminate(@NonNull App app);
}
