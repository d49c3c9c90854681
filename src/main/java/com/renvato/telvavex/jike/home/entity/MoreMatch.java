/*
 * Keeps a MainActivity so a caller can switch it to the match fragment.
 */
package com.renvato.telvavex.jike.home.entity;

import com.renvato.telvavex.jike.MainActivity;

public class MoreMatch {
    MainActivity mainActivity;

    public MoreMatch(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void gotoMatchFragment() {
        mainActivity.gotoMatchFragment();
    }
}
