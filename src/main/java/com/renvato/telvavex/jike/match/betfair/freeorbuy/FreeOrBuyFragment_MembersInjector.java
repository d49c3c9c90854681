/*
 * Dagger members injector that fills a FreeOrBuyFragment's delegate map and presenter from two
 * providers, through the base fragment classes' static injection helpers. Each injectMembers call
 * asks both providers anew, so whether fragments share a presenter depends on the providers passed
 * to create.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class FreeOrBuyFragment_MembersInjector
    implements MembersInjector<FreeOrBuyFragment> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<FreeOrBuyContract.Presenter> mPresenterProvider;

  public FreeOrBuyFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<FreeOrBuyContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FreeOrBuyFragment> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<FreeOrBuyContract.Presenter> mPresenterProvider) {
    return new FreeOrBuyFragment_MembersInjector(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FreeOrBuyFragment instance) {
    // Each value goes through its base class's helper in turn: the delegate map first, then the
    // presenter.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());    
  }
}
