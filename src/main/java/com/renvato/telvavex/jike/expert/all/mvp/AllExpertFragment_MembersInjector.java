/*
 * Injects an AllExpertFragment from two providers, writing the delegate map and then the presenter
 * into fields of its base classes. Each injectMembers call asks both providers for a value.
 * Whether the fragment gets a shared or a fresh instance therefore depends on the providers given
 * to create.
 */
package com.renvato.telvavex.jike.expert.all.mvp;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankContract;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AllExpertFragment_MembersInjector implements MembersInjector<AllExpertFragment> {
  /**
   * Supplies the map of fragment delegates keyed by string.
   */
  private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;

  private final Provider<ExpertRankContract.Presenter> mPresenterProvider;

  public AllExpertFragment_MembersInjector(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<ExpertRankContract.Presenter> mPresenterProvider) {
    this.mDelegatesMapProvider = mDelegatesMapProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory matching the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<AllExpertFragment> create(
      Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
      Provider<ExpertRankContract.Presenter> mPresenterProvider) {
    return new AllExpertFragment_MembersInjector(mDelegatesMapProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AllExpertFragment instance) {
    BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
