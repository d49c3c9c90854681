/** Stand-in for the unserved QQ SDK Global: only the members this app calls. */
package com.tencent.open.utils;

import android.content.Context;

public final class Global {

    private Global() {
    }

    /** The running application's context, or null if none can be found. */
    public static Context getContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) application;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
