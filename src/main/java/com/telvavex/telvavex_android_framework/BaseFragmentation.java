package com.telvavex.telvavex_android_framework;

import com.telvavex.telvavex_android_framework.view.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment of the framework: BaseFragment's layout, views and data, and word of when it
 * becomes visible to the user or stops being visible (resumed, shown, and the current page of
 * its pager).
 */
public abstract class BaseFragmentation extends BaseFragment {
    private boolean supportVisible;

    @Override
    protected void initView2() {
        setupViews();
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
     * Called each time the fragment stops being visible to the user.
     */
    protected void onFragmentInvisible() {
    }

    protected void setupViews() {
    }

    /**
     * Readies a fragment that subscribes to events: registers it with EventBus; onDestroy
     * unregisters it.
     */
    protected void initFragment() {
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
