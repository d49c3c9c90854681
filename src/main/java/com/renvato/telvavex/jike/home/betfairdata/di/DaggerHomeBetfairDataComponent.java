/*
 * Builds the object graph for the betfair data screen. The builder collects an AppComponent and
 * the screen's view, and build checks that both are set. Each inject call then makes a new
 * HomeBetfairDataModelImpl from the AppComponent's network repository manager and a new
 * HomeBetfairDataPresenter around it and the view, and stores the presenter in the activity.
 * Nothing is cached between calls, and the view and AppComponent are fixed at construction, so one
 * component serves one view.
 */
package com.renvato.telvavex.jike.home.betfairdata.di;

import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.repository.INetResRepositoryManager;
import com.telvavex.telvavex_android_framework.view.FrameworkMvpActivity_MembersInjector;
import com.renvato.telvavex.jike.home.betfairdata.mvp.HomeBetfairDataActivity;
import com.renvato.telvavex.jike.home.betfairdata.mvp.HomeBetfairDataContract;
import com.renvato.telvavex.jike.home.betfairdata.mvp.HomeBetfairDataModelImpl;
import com.renvato.telvavex.jike.home.betfairdata.mvp.HomeBetfairDataPresenter;

import dagger.internal.Preconditions;

public final class DaggerHomeBetfairDataComponent implements HomeBetfairDataComponent {
  private final HomeBetfairDataContract.View view;

  private final AppComponent appComponent;

  public static HomeBetfairDataComponent.Builder builder() {
    return new DaggerHomeBetfairDataComponent.Builder();
  }

  private HomeBetfairDataModelImpl getHomeBetfairDataModelImpl() {
    INetResRepositoryManager manager = appComponent.netResRepositoryManager();
    // The manager must not be null. A null from the AppComponent throws NullPointerException here
    // rather than later inside the model.
    return new HomeBetfairDataModelImpl(Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method"));
  }

  private HomeBetfairDataPresenter getHomeBetfairDataPresenter() {
    return new HomeBetfairDataPresenter(view, getHomeBetfairDataModelImpl());
  }

  private HomeBetfairDataActivity injectHomeBetfairDataActivity(HomeBetfairDataActivity instance) {
    // Writes the presenter into the activity's presenter field through the framework's activity
    // injector.
    FrameworkMvpActivity_MembersInjector.injectMPresenter(instance, getHomeBetfairDataPresenter());
    return instance;
  }

  @Override
  public void inject(HomeBetfairDataActivity activity) {
    injectHomeBetfairDataActivity(activity);
  }

  private DaggerHomeBetfairDataComponent(AppComponent appComponentParam, HomeBetfairDataContract.View viewParam) {
    this.view = viewParam;
    this.appComponent = appComponentParam;
  }

  private static final class Builder implements HomeBetfairDataComponent.Builder {
    private AppComponent appComponent;

    private HomeBetfairDataContract.View view;

    @Override
    public HomeBetfairDataComponent build() {
      // Both setters must be called before build. A missing one throws IllegalStateException
      // naming the missing type.
      Preconditions.checkBuilderRequirement(view, HomeBetfairDataContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeBetfairDataComponent(appComponent, view);
    }

    @Override
    public DaggerHomeBetfairDataComponent.Builder appComponent(AppComponent component) {
      // A null component is rejected when it is set, with NullPointerException, not later in
      // build.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DaggerHomeBetfairDataComponent.Builder view(HomeBetfairDataContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
