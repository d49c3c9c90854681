package com.renvato.telvavex.jike.framework.mvp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;


import com.renvato.telvavex.jike.framework.BaseFragmentV2;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * Base of the app's stacked fragments (the wallet and review pages): the view is the layout
 * getLayoutId names, bound with ButterKnife; start(...) opens another fragment on top of this one
 * in the same container; and onSupportVisible/onSupportInvisible tell when the page is shown to
 * the user or stops being shown. Views and data are set up by the subclass (see
 * BaseMvpFragmentation).
 */
public abstract class BaseFragmentation extends BaseFragmentV2 {
    /**
     * Launch modes of start(fragment, launchMode). SINGLETASK goes back to a fragment already in
     * the stack, dropping the ones above it, and hands it the bundle from putNewBundle.
     */
    public static final int STANDARD = 0;
    public static final int SINGLETOP = 1;
    public static final int SINGLETASK = 2;

    private SupportFragmentDelegate supportDelegate;
    private Bundle newBundle;
    private boolean supportVisible;

    public SupportFragmentDelegate getSupportDelegate() {
        if (supportDelegate == null) {
            supportDelegate = new SupportFragmentDelegate(this);
        }
        return supportDelegate;
    }

    /**
     * Opens fragment on top of this one; Back returns here.
     */
    public void start(Fragment fragment) {
        getSupportDelegate().start(fragment);
    }

    public void start(Fragment fragment, int launchMode) {
        FragmentManager manager = getFragmentManager();
        if (launchMode == SINGLETASK && manager != null && fragment.isAdded()
                && fragment.getFragmentManager() == manager) {
            popTo(manager, fragment);
            if (fragment instanceof BaseFragmentation) {
                ((BaseFragmentation) fragment).deliverNewBundle();
            }
            return;
        }
        start(fragment);
    }

    /**
     * Pops every back-stack entry above target; a target that is the container's root (no entry of
     * its own) leaves the whole stack popped.
     */
    private static void popTo(FragmentManager manager, Fragment target) {
        for (int i = manager.getBackStackEntryCount() - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(i);
            if (target.getTag() != null && target.getTag().equals(entry.getName())) {
                manager.popBackStackImmediate(entry.getId(), 0);
                return;
            }
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Puts several child fragments into containerId (of this fragment's own view) and shows the
     * one at showPosition; showHideFragment switches between them.
     */
    public void loadMultipleRootFragment(@IdRes int containerId, int showPosition, Fragment... fragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void showHideFragment(Fragment showFragment, Fragment hideFragment) {
        getChildFragmentManager().beginTransaction()
                .show(showFragment)
                .hide(hideFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Runs action on the main thread after the work already queued there, such as pending
     * fragment transactions.
     */
    public void enqueueAction(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * The fragment of this class in the same FragmentManager (found by its class-name tag), or
     * null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager manager = getFragmentManager();
        return manager == null ? null : (T) manager.findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Kept for onNewBundle, which runs when start(this, SINGLETASK) brings this fragment back.
     */
    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    private void deliverNewBundle() {
        Bundle args = newBundle;
        newBundle = null;
        onNewBundle(args);
    }

    public void onNewBundle(Bundle args) {
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible();
    }

    private void dispatchVisible() {
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint();
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /**
     * Called each time the page stops being shown to the user.
     */
    protected void onPageInvisible() {
    }
}
