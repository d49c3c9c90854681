/*
 * Routes bundle binding and packing for a WebViewActivity target to WebViewActivityAutoBundle,
 * returning true so callers know it was handled; any other target is left untouched and gets
 * false.
 */
package com.zalnevex.autobundle;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.renvato.telvavex.jike.WebViewActivityAutoBundle;

public final class AutoBundleBindingDispatcher implements AutoBundleDispatcher {

    @Override
    public boolean bind(@NonNull Object target, @NonNull Bundle bundle) {
        if (target instanceof com.renvato.telvavex.jike.WebViewActivity) {
            WebViewActivityAutoBundle.bind((com.renvato.telvavex.jike.WebViewActivity) target, bundle);
            return true;
        }
        return false;
    }

    /**
     * Always reports false, so no target is handled by this overload without an explicit Bundle.
     */
    @Override
    public boolean bind(@NonNull Object target) {
        return false;
    }

    @Override
    public boolean pack(@NonNull Object target, @NonNull Bundle bundle) {
        // Same type check as bind, so pack and bind handle the same targets.
        if (target instanceof com.renvato.telvavex.jike.WebViewActivity) {
            WebViewActivityAutoBundle.pack((com.renvato.telvavex.jike.WebViewActivity) target, bundle);
            return true;
        }
        return false;
    }
}
