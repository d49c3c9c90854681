/*
 * Declares the application-wide singleton Dagger graph built from AppModule, ClientModule and
 * GlobalConfigModule. It exposes the Application, the network repository manager, a named domain
 * map and a named shared-preferences key list. Its Builder needs the Application and a
 * GlobalConfigModule, and DaggerAppComponent implements it.
 */
package com.telvavex.telvavex_android_framework.di.component;

import android.app.Application;

import com.telvavex.telvavex_android_framework.delegate.AppDelegate;
import com.telvavex.telvavex_android_framework.di.module.AppModule;
import com.telvavex.telvavex_android_framework.di.module.ClientModule;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;

import dagger.BindsInstance;
import dagger.Component;

import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

@Singleton
@Component(modules = {
        AppModule.class,
        ClientModule.class,
        GlobalConfigModule.class})
public interface AppComponent {

    Application applicaton();

    INetResRepositoryManager netResRepositoryManager();

    // The Named qualifiers here must match those on the providing methods, or Dagger cannot
    // resolve these bindings.
    @Named("DomainMap")
    Map<String, HttpUrl> domainMap();

    @Named("SharedPreferencesKeyArray")
    List<String> sharedPreferencesKeyArray();

    /**
     * 用来通过 {@link Application} 对象创建 {@link AppComponent}
     */
    @Component.Builder
    interface Builder {
        /**
         * BindsInstance puts the given Application straight into the graph, so providers can
         * receive it as an input.
         */
        @BindsInstance
        Builder application(Application application);

        Builder globalConfigModule(GlobalConfigModule globalConfigModule);

        AppComponent build();
    }

    void inject(AppDelegate delegate);
}
