/*
 * Runs application start-up for a host App. The constructor reads ConfigModule instances through
 * ManifestParser and lets each module add its own app lifecycle and activity callback objects.
 * attachBaseContext and onCreate pass on to the collected app lifecycles. Before doing so,
 * onCreate builds the AppComponent from a GlobalConfigModule that every ConfigModule has
 * configured. The constructor must run before attachBaseContext, and getAppComponent returns null
 * until onCreate has run.
 */
package com.telvavex.telvavex_android_framework.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.component.DaggerAppComponent;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;
import com.telvavex.telvavex_android_framework.module.linker.ConfigModule;
import com.telvavex.telvavex_android_framework.module.linker.ManifestParser;

import java.util.ArrayList;
import java.util.List;

public class AppDelegate implements AppLifeCycles {

    private List<ConfigModule> mModules;
    private List<AppLifeCycles> mAppLifeCycles = new ArrayList<>();
    private List<Application.ActivityLifecycleCallbacks> mActivityLifeCycles = new ArrayList<>();
    private AppComponent mAppComponent;
    private App mApp;

    public AppDelegate(@NonNull Context context) {
        this.mModules = new ManifestParser(context).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifeCycles);
            module.injectActivityLifecycle(context, mActivityLifeCycles);
        }
    }

    /**
     * All modules write into one shared builder in list order, so the built GlobalConfigModule
     * reflects every module's applyOptions call.
     */
    private GlobalConfigModule getGlobalConfigModule(App context, List<ConfigModule> modules) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.newBuilder();

        for (ConfigModule module : modules) {
            module.applyOptions(context, builder);
        }
        return builder.build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifeCycles lifeCycle : mAppLifeCycles) {
            lifeCycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull App app) {
        // The order is fixed: the component is built first, then module setup, then activity
        // callback registration, and only then the lifecycle onCreate calls, so mAppComponent is
        // already set when those calls run.
        this.mApp = app;
        mAppComponent = DaggerAppComponent
                .builder()
                .application(mApp.getApplication())
                .globalConfigModule(getGlobalConfigModule(app, mModules))
                .build();
        mAppComponent.inject(this);

        for (ConfigModule module : mModules) {
            module.setupAppComponent(mAppComponent);
        }

        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifeCycles) {
            mApp.getApplication().registerActivityLifecycleCallbacks(lifecycle);
        }

        for (AppLifeCycles lifecycle : mAppLifeCycles) {
            lifecycle.onCreate(mApp);
        }
    }

    @Override
    public void onTerminate(@NonNull App app) {

    }
}
