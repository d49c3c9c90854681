/*
 * A SwipeRefreshLayout that stops intercepting a touch once the finger has moved far enough
 * sideways from where it went down. Horizontally scrolling children then keep the gesture, while
 * vertical pulls still reach the refresh handling.
 */
package com.renvato.telvavex.jike.ui.list;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private float mPrevX;
    /**
     * System touch slop in pixels, already scaled for screen density.
     */
    private int mTouchSlop;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // let horizontal swipes pass to the children
                float xDiff = Math.abs(event.getX() - mPrevX);
                // The extra 60 is in raw pixels and is not scaled; with a slop of 16, the move
                // must exceed 76 px. Only the horizontal distance is checked, so a diagonal drag
                // that wide is released even if it is mostly vertical.
                if (xDiff > mTouchSlop + 60) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }

}
