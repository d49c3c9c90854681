package com.renvato.telvavex.jike.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import java.util.Random;

/**
 * The app's general helpers. getStatusBarHeight comes from the framework's Utils.
 */
public class Utils extends com.telvavex.telvavex_android_framework.utils.Utils {

    private static final Random RANDOM = new Random();

    /**
     * A mainland mobile number, as RegUtils checks it.
     */
    public static boolean isValidPhoneNum(String phone) {
        return RegUtils.isMobileNumber(phone);
    }

    /**
     * The app's version name; null when the package can't be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int getRandom(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * The text with its HTML tags taken out; "" for no text.
     */
    public static String removeHtmlTag(String html) {
        if (html == null) return "";
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    /**
     * Widens the view's touch area by the given pixels on each side. The parent takes the touches
     * for it, so the view needs a parent; the bounds are read after the next layout.
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        final View parent = (View) view.getParent();
        if (parent == null) return;
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.top -= top;
            bounds.bottom += bottom;
            bounds.left -= left;
            bounds.right += right;
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }

    /**
     * expandViewTouchDelegate with the sides given in dp.
     */
    public static void expandViewTouchDelegateWithDp(View view, int top, int bottom, int left, int right) {
        Context context = view.getContext();
        expandViewTouchDelegate(view, ScreenUtils.dpToPxInt(context, top), ScreenUtils.dpToPxInt(context, bottom),
                ScreenUtils.dpToPxInt(context, left), ScreenUtils.dpToPxInt(context, right));
    }
}
