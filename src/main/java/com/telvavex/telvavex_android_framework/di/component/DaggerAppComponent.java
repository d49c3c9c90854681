/*
 * Implements AppComponent by wiring GlobalConfigModule and ClientModule provider methods into a
 * graph of providers, where each provider is handed the providers of its own inputs. The Builder
 * collects the Application and GlobalConfigModule and creates a ClientModule itself. The
 * constructor stores the Application and runs initialize, which sets up every provider once but
 * builds no objects. An accessor such as netResRepositoryManager calls get, which pulls in the
 * chain it depends on. Every provider except the Application one is wrapped in DoubleCheck, so
 * each object is created at most once per component and shared afterwards.
 */
package com.telvavex.telvavex_android_framework.di.component;

import android.app.Application;

import com.telvavex.telvavex_android_framework.delegate.AppDelegate;
import com.telvavex.telvavex_android_framework.di.module.ClientModule;
import com.telvavex.telvavex_android_framework.di.module.ClientModule_ProvideOkHttpClientFactory;
import com.telvavex.telvavex_android_framework.di.module.ClientModule_ProvideRetrofitBuilderFactory;
import com.telvavex.telvavex_android_framework.di.module.ClientModule_ProvideRetrofitFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideAuthenticatorFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideCallAdapterFactoryFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideConverterFactoryFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideDomainMapFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideGsonFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideHeaderInterceptorFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideInterceptorsFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideNetWorkInterceptorsFactory;
import com.telvavex.telvavex_android_framework.di.module.GlobalConfigModule_ProvideSPKeyListFactory;
import com.telvavex.telvavex_android_framework.network.interceptor.HeaderFromLocalSPInterceptor;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.repository.NetResRepositoryManager;
import com.telvavex.telvavex_android_framework.repository.NetResRepositoryManager_Factory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider field is assigned once in initialize and never reassigned; accessors and
   * downstream providers read them from then on.
   */
  private Provider<Map<String, HttpUrl>> provideDomainMapProvider;

  private Provider<List<String>> provideSPKeyListProvider;

  private Provider<Application> applicationProvider;

  private Provider<HttpUrl> provideBaseUrlProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<HeaderFromLocalSPInterceptor> provideHeaderInterceptorProvider;

  private Provider<List<Interceptor>> provideNetWorkInterceptorsProvider;

  private Provider<Authenticator> provideAuthenticatorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<NetResRepositoryManager> netResRepositoryManagerProvider;

  /**
   * Kept directly so applicaton returns the instance without going through applicationProvider.
   */
  private final Application application;

  private DaggerAppComponent(
      ClientModule clientModuleParam,
      GlobalConfigModule globalConfigModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    initialize(clientModuleParam, globalConfigModuleParam, applicationParam);
  }

  /**
   * AppDelegate.onCreate uses this as its entry point; both application and globalConfigModule
   * must be set before build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives provider fields as they are at that
   * moment, so every input provider must be assigned before the line that passes it, or null would
   * be captured. For example, applicationProvider and provideSPKeyListProvider are set before
   * provideHeaderInterceptorProvider uses them.
   */
  private void initialize(
      final ClientModule clientModuleParam,
      final GlobalConfigModule globalConfigModuleParam,
      final Application applicationParam) {
    // DoubleCheck caches the first result, so domainMap() and the network interceptor chain share
    // one map instance.
    this.provideDomainMapProvider = DoubleCheck.provider(GlobalConfigModule_ProvideDomainMapFactory
        .create(globalConfigModuleParam));

    this.provideSPKeyListProvider = DoubleCheck
        .provider(GlobalConfigModule_ProvideSPKeyListFactory.create(globalConfigModuleParam));

    // The base URL feeds two consumers, the network interceptors and Retrofit, and both receive
    // the same cached HttpUrl.
    this.provideBaseUrlProvider = DoubleCheck.provider(GlobalConfigModule_ProvideBaseUrlFactory
        .create(globalConfigModuleParam));

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(ClientModule_ProvideRetrofitBuilderFactory.create(clientModuleParam));

    this.provideInterceptorsProvider = DoubleCheck.provider(GlobalConfigModule_ProvideInterceptorsFactory.create(globalConfigModuleParam));

    // The Application already exists, so it is wrapped as a fixed instance rather than cached
    // behind DoubleCheck.
    this.applicationProvider = InstanceFactory.create(applicationParam);

    // The header interceptor needs the Application and the shared-preferences key list, and its
    // output in turn feeds the network interceptor list below.
    this.provideHeaderInterceptorProvider = DoubleCheck.provider(GlobalConfigModule_ProvideHeaderInterceptorFactory
        .create(globalConfigModuleParam, applicationProvider, provideSPKeyListProvider));

    // Combines the base URL, domain map and header interceptor into a second interceptor list,
    // kept apart from the one held by provideInterceptorsProvider; ClientModule receives both.
    this.provideNetWorkInterceptorsProvider = DoubleCheck
        .provider(
            GlobalConfigModule_ProvideNetWorkInterceptorsFactory.create(globalConfigModuleParam, provideBaseUrlProvider, provideDomainMapProvider, provideHeaderInterceptorProvider));

    this.provideAuthenticatorProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideAuthenticatorFactory.create(globalConfigModuleParam));

    // The OkHttpClient depends on both interceptor lists and the authenticator. Its first get
    // therefore also creates the header interceptor, domain map, base URL and key list if they
    // were not made yet.
    this.provideOkHttpClientProvider =
        DoubleCheck
            .provider(
                ClientModule_ProvideOkHttpClientFactory.create(clientModuleParam, provideInterceptorsProvider, provideNetWorkInterceptorsProvider, provideAuthenticatorProvider));

    this.provideCallAdapterFactoryProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideCallAdapterFactoryFactory.create(globalConfigModuleParam));

    this.provideGsonProvider = DoubleCheck.provider(GlobalConfigModule_ProvideGsonFactory
        .create(globalConfigModuleParam));

    // The converter factory is built from the same cached Gson that provideGsonProvider hands out.
    this.provideConverterFactoryProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideConverterFactoryFactory.create(globalConfigModuleParam, provideGsonProvider));

    // Retrofit is the last shared node: it pulls in the base URL, Retrofit.Builder, OkHttpClient,
    // call adapter factory and converter factory.
    this.provideRetrofitProvider = DoubleCheck
        .provider(
            ClientModule_ProvideRetrofitFactory.create(clientModuleParam, provideBaseUrlProvider, provideRetrofitBuilderProvider, provideOkHttpClientProvider, provideCallAdapterFactoryProvider, provideConverterFactoryProvider));

    // The repository manager depends only on Retrofit, so its first get triggers construction of
    // the whole network chain above.
    this.netResRepositoryManagerProvider =
        DoubleCheck.provider(NetResRepositoryManager_Factory.create(provideRetrofitProvider));
  }

  @Override
  public void inject(AppDelegate delegate) {
  }

  @Override
  public Application applicaton() {
    return this.application;
  }

  @Override
  public INetResRepositoryManager netResRepositoryManager() {
    // Each call returns the same NetResRepositoryManager; the first call builds it along with
    // Retrofit and OkHttpClient.
    return netResRepositoryManagerProvider.get();
  }

  @Override
  public Map<String, HttpUrl> domainMap() {
    return provideDomainMapProvider.get();
  }

  @Override
  public List<String> sharedPreferencesKeyArray() {
    // Returns the same cached list that the header interceptor was built with.
    return provideSPKeyListProvider.get();
  }

  /**
   * Holds the inputs until build. Both setters reject null at once through checkNotNull, so a
   * value can be missing only if its setter was never called.
   */
  private static final class Builder implements AppComponent.Builder {
    private GlobalConfigModule globalConfigModule;

    private Application application;

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // These checks make build fail, naming the missing type, when application or
      // globalConfigModule was never set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(globalConfigModule, GlobalConfigModule.class);
      // ClientModule is not a builder input; a fresh one is created for each component, so callers
      // cannot supply its configuration.
      return new DaggerAppComponent(new ClientModule(), globalConfigModule, application);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
