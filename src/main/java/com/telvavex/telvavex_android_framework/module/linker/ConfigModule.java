/*
 * Hook interface an app implements to configure the framework: it receives the AppComponent,
 * adjusts the GlobalConfigModule builder, and adds app, Activity and Fragment lifecycle callbacks
 * to the lists it is given.
 */
package com.telvavex.telvavex_android_framework.module.linker;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.delegate.AppLifeCycles;
import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;

import java.util.List;

/**
 * App中注入模板
 */
public interface ConfigModule {

    /**
     * Receives the built component; BaseConfigModule stores it in a static field for later lookup.
     */
    void setupAppComponent(AppComponent appComponent);

    // 注入您的框架配置文件GlobalConfigModule.Builder
    void applyOptions(App application, GlobalConfigModule.Builder builder);

    // 注入一些程序生命周期配置类
    void injectAppLifecycle(Context context, List<AppLifeCycles> lifeCycles);

    // 注入一些 Activity 生命周期配置类
    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks);

    // 注入一些 Fragment 生命周期配置类
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
