/** Stand-in for the unserved TalkingData TCAgent: only the members this app calls. Records nothing and sends nothing. */
package com.tendcloud.tenddata;

import android.content.Context;

public final class TCAgent {

    public static boolean LOG_ON;

    private TCAgent() {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
