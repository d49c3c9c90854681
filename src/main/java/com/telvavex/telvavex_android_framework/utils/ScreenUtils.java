/*
 * Converts density-independent pixels to pixels by the display's density.
 */
package com.telvavex.telvavex_android_framework.utils;

import android.content.Context;

public class ScreenUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, float dp) {
        // Adds 0.5 before truncating, so 12 dp at density 1.33 is 16.46, giving 16 px.
        return (int) (dpToPx(context, dp) + 0.5f);
    }
}
