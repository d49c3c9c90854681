package com.renvato.telvavex.jike.utils;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives the thin loading bar at the top of the web and article pages.
 */
public class ProgressHelper {

    /**
     * Shows the bar at the given progress, 0 to 100.
     */
    public static void setProgress(ProgressBar progressBar, int progress) {
        if (progressBar == null) return;
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    public static void hide(ProgressBar progressBar) {
        if (progressBar == null) return;
        progressBar.setVisibility(View.GONE);
    }
}
