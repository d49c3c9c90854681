/*
 * Thin wrappers over android.util.Log that write nothing unless the public DEBUG flag, off at
 * start, is set.
 */
package com.telvavex.telvavex_android_framework.utils;

import android.util.Log;

/**
 * Logs to the Android log while DEBUG is on.
 */
public final class LogUtil {
    private static final String TAG = "TelvaVex";
    public static boolean DEBUG = false;

    private LogUtil() {
    }

    public static void error(String message) {
        error(TAG, message);
    }

    public static void error(String tag, String message) {
        // String.valueOf logs a null message as the text "null".
        if (DEBUG) Log.e(tag, String.valueOf(message));
    }

    public static void w(String message) {
        if (DEBUG) Log.w(TAG, String.valueOf(message));
    }
}
