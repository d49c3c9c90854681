/*
 * Fills a fragment's injected fields from two providers: the delegate map declared on the base
 * fragment and the presenter declared on the MVP base fragment. create builds the injector from
 * the providers. injectMembers calls each provider's get only at injection time, so each fragment
 * receives whatever instance the provider hands out then.
 */
package com.renvato.telvavex.jike.expert.rank.mvp;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class ExpertRankFragment_MembersInjector
    implements MembersInjector<ExpertRankFragment> {
  private final Provider<Map<String,FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<ExpertRankContract.Presenter> mPresenterProvider;

  public ExpertRankFragment_MembersInjector(
      Provider<Map<String,FragmentDelegate>> mDelegatesMapProvider,
      Provider<ExpertRankContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpertRankFragment> create(
      Provider<Map<String,FragmentDelegate>> mDelegatesMapProvider,
      Provider<ExpertRankContract.Presenter> mPresenterProvider) {
    return new ExpertRankFragment_MembersInjector(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpertRankFragment instance) {
    // The base fragment's field is set before the presenter field, and both are written through
    // the base classes' static injectors.
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
