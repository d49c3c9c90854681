package com.renvato.telvavex.jike.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Small view animations shared by the screens.
 */
public class MyAnimation {

    private static final long DURATION_MS = 200;

    /**
     * Turns the view to the given angle, e.g. an arrow to 180 while its list is open and back to 0.
     */
    public static void rotation(View view, float degrees) {
        if (view == null) return;
        view.animate().rotation(degrees).setDuration(DURATION_MS).start();
    }

    /**
     * Shows the view, sliding it up from below its own place. A view a caller has moved down and
     * made transparent to wait for this (GameDetailActivity's forecast panel) is put back first.
     */
    public static void showFromBottom(View view) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(0);
        view.setAlpha(1);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION_MS);
        view.startAnimation(animation);
    }

    /**
     * Slides the view down out of its place, then hides it.
     */
    public static void hideToBottom(final View view) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(DURATION_MS);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
