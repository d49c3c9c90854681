package com.renvato.telvavex.jike.framework;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

/**
 * A screen that hosts a stack of fragments in one container: the root is put in with
 * loadRootFragment, and each fragment opens the next with start(...); Back returns to the one
 * below.
 */
public class BaseFragmentActivity extends BaseActivity {

    /**
     * Puts the first fragment into the container, unless one is already there after a restore.
     * It is tagged with its class name, so findFragment finds it.
     */
    public void loadRootFragment(@IdRes int containerId, Fragment fragment) {
        if (getSupportFragmentManager().findFragmentById(containerId) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(containerId, fragment, fragment.getClass().getName())
                    .commitNow();
        }
    }
}
