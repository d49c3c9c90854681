/*
 * Builds ExpertRankPresenter instances from two providers, one for the view and one for the model.
 * get calls both providers on every call and constructs a new presenter from their values. create
 * wraps the providers, and newInstance takes a ready view and model directly. The view supplied
 * here is the one the presenter later calls with the loaded and sorted lists.
 */
package com.renvato.telvavex.jike.expert.rank.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertRankPresenter_Factory implements Factory<ExpertRankPresenter> {
  private final Provider<ExpertRankContract.View> viewProvider;

  private final Provider<ExpertRankModel> expertRankModelProvider;

  public ExpertRankPresenter_Factory(
      Provider<ExpertRankContract.View> viewProvider,
      Provider<ExpertRankModel> expertRankModelProvider) {
    this.viewProvider = viewProvider;
    this.expertRankModelProvider = expertRankModelProvider;
  }

  @Override
  public ExpertRankPresenter get() {
    return new ExpertRankPresenter(viewProvider.get(), expertRankModelProvider.get());
  }

  public static ExpertRankPresenter_Factory create(
      Provider<ExpertRankContract.View> viewProvider,
      Provider<ExpertRankModel> expertRankModelProvider) {
    return new ExpertRankPresenter_Factory(viewProvider, expertRankModelProvider);
  }

  public static ExpertRankPresenter newInstance(
      ExpertRankContract.View view, ExpertRankModel expertRankModel) {
    return new ExpertRankPresenter(view, expertRankModel);
  }
}
