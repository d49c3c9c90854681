/** Stand-in for the unserved Bugly CrashReport: only the members this app calls. Reports nothing. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
