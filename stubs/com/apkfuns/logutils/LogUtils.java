/** Stand-in for the unserved com.apkfuns LogUtils: only the members this app calls. Writes objects to android.util.Log at error level. */
package com.apkfuns.logutils;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    /** Nothing is logged while this is false. */
    public static boolean configAllowLog = true;

    private LogUtils() {
    }

    /** Logs any object: a Throwable with its stack trace, an array with its elements, null as "null". */
    public static void e(Object object) {
        if (configAllowLog) {
            Log.e(TAG, describe(object));
        }
    }

    /** Logs message formatted with args (String.format), or message followed by args when it has no format. */
    public static void e(String message, Object... args) {
        if (!configAllowLog) {
            return;
        }
        String text = message;
        if (args != null && args.length > 0) {
            try {
                text = String.format(message, args);
            } catch (RuntimeException ignored) {
                text = null;
            }
            if (text == null || text.equals(message)) {
                text = message + " " + Arrays.deepToString(args);
            }
        }
        Log.e(TAG, String.valueOf(text));
    }

    private static String describe(Object object) {
        if (object instanceof Throwable) {
            return Log.getStackTraceString((Throwable) object);
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        return String.valueOf(object);
    }
}
