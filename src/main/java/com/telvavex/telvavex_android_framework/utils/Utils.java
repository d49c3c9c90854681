package com.telvavex.telvavex_android_framework.utils;

import android.content.Context;

public class Utils {

    /**
     * The status bar's height in pixels, 0 where the platform gives none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
