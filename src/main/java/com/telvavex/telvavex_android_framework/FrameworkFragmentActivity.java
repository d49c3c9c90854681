package com.telvavex.telvavex_android_framework;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

/**
 * A framework screen that hosts fragments.
 */
public abstract class FrameworkFragmentActivity extends BaseFrameworkActivity {

    /**
     * Puts the first fragment into the container, unless one is already there after a restore.
     */
    protected void loadRootFragment(@IdRes int containerId, Fragment fragment) {
        if (getSupportFragmentManager().findFragmentById(containerId) == null) {
            getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
        }
    }
}
