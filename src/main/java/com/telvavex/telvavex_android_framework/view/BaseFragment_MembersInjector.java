/*
 * Dagger members injector for BaseFragment. It holds a provider for the delegate map, and on
 * injectMembers it takes a map from the provider and writes it into the fragment's delegatesMap
 * field. Subclass injectors reuse the static injectMDelegatesMap, so the field is always set in
 * one place.
 */
package com.telvavex.telvavex_android_framework.view;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> mDelegatesMapProvider;

    public BaseFragment_MembersInjector(Provider<Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> mDelegatesMapProvider) {
        this.mDelegatesMapProvider = mDelegatesMapProvider;
    }

    @Override
    public void injectMembers(BaseFragment baseFragment) {
        // get() is called on every injection, so whether fragments share one map depends on the
        // provider's scope.
        injectMDelegatesMap(baseFragment, mDelegatesMapProvider.get());
    }

    public static MembersInjector<BaseFragment> create(Provider<Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate>> mDelegatesMapProvider) {
        return new BaseFragment_MembersInjector(mDelegatesMapProvider);
    }

    public static void injectMDelegatesMap(BaseFragment instance, Map<String, com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate> mDelegatesMap) {
        instance.delegatesMap = mDelegatesMap;
    }
}
