package com.renvato.telvavex.jike.utils;

import android.content.Context;

/**
 * Size conversions for the app; dpToPx and dpToPxInt come from the framework's ScreenUtils.
 */
public class ScreenUtils extends com.telvavex.telvavex_android_framework.utils.ScreenUtils {

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
