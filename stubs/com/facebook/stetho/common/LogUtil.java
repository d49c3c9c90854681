/** Stand-in for the unserved com.facebook.stetho LogUtil: only the members this app calls. Writes to android.util.Log. */
package com.facebook.stetho.common;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "stetho";

    private LogUtil() {
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
