package com.renvato.telvavex.jike.ui.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for lists inside a scroll view: with a wrap_content height the
 * list is measured with all its rows (LinearLayoutManager auto-measures), so the outer view
 * scrolls them all.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
