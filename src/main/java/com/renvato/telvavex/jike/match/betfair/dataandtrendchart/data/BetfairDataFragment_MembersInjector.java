/*
 * Injects the two fields the fragment inherits from the framework base classes: the delegate map
 * and the presenter. Each is fetched from its provider and written through the base classes' own
 * injector helpers.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.mvp.BetfairDataContract;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BetfairDataFragment_MembersInjector implements MembersInjector<BetfairDataFragment> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<BetfairDataContract.Presenter> mPresenterProvider;

  public BetfairDataFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairDataContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BetfairDataFragment> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairDataContract.Presenter> mPresenterProvider) {
    return new BetfairDataFragment_MembersInjector(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BetfairDataFragment instance) {
    // Only inherited fields are set here; match and the adapters are filled elsewhere in the
    // fragment.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
