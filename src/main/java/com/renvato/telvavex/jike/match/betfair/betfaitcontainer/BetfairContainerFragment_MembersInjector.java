/*
 * Sets the two injected members of BetfairContainerFragment, the delegates map and the presenter,
 * by handing them to the injectors of BaseFragment and BaseMvpFragment. Each provider is asked for
 * a value on every injectMembers call, so any scoping comes from the providers passed in.
 */
package com.renvato.telvavex.jike.match.betfair.betfaitcontainer;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.mvp.BetfairContainerContract;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BetfairContainerFragment_MembersInjector implements MembersInjector<BetfairContainerFragment> {
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<BetfairContainerContract.Presenter> mPresenterProvider;

  public BetfairContainerFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairContainerContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BetfairContainerFragment> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<BetfairContainerContract.Presenter> mPresenterProvider) {
    return new BetfairContainerFragment_MembersInjector(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BetfairContainerFragment instance) {
    // The map is set before the presenter, the same order the component uses.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
