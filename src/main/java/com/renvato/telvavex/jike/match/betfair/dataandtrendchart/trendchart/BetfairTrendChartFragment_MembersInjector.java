/*
 * Injects a BetfairTrendChartFragment's two dependencies from providers: the delegate map through
 * the base fragment's injector, then the presenter through the base MVP fragment's injector.
 * create wraps the two providers in a new injector. injectMembers calls get on each provider for
 * every injection, so an unscoped provider yields a fresh map or presenter per fragment.
 */
package com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart;

import com.telvavex.telvavex_android_framework.view.BaseFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment_MembersInjector;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.mvp.BetfairTrendChartContract;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BetfairTrendChartFragment_MembersInjector implements MembersInjector<BetfairTrendChartFragment> {
    private final Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider;
    private final Provider<BetfairTrendChartContract.Presenter> mPresenterProvider;

    public BetfairTrendChartFragment_MembersInjector(
            Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
            Provider<BetfairTrendChartContract.Presenter> mPresenterProvider) {
        this.mDelegatesMapProvider = mDelegatesMapProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BetfairTrendChartFragment> create(
            Provider<Map<String, FragmentDelegate>> mDelegatesMapProvider,
            Provider<BetfairTrendChartContract.Presenter> mPresenterProvider) {
        return new BetfairTrendChartFragment_MembersInjector(
                mDelegatesMapProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(BetfairTrendChartFragment instance) {
        // The map is set before the presenter; the fragment later reads its "BaseViewShowDelegate"
        // entry in initView2.
        BaseFragment_MembersInjector.injectMDelegatesMap(instance, mDelegatesMapProvider.get());
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
