/*
 * Counts down to a fixed end time on the elapsed-realtime clock, which wall-clock changes do not
 * move. start stores that end time, shows the full value and posts tick. tick reposts itself until
 * no time is left, then shows zeros. start calls stop first, so at most one tick is pending.
 */
package com.renvato.telvavex.jike.ui.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows the time left as HH:mm:ss and counts it down once a second until it reaches 00:00:00.
 */
public class CountdownView extends AppCompatTextView {
    private static final long TICK_MS = 1000;

    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                stop();
                allShowZero();
                return;
            }
            show(left);
            // Waits until the next whole-second boundary of the remaining time so the shown
            // seconds change on time: with 2300 ms left the next tick comes after 300 ms, when
            // 2000 ms remain.
            postDelayed(this, left % TICK_MS == 0 ? TICK_MS : left % TICK_MS);
        }
    };

    public CountdownView(Context context) {
        super(context);
        allShowZero();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allShowZero();
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allShowZero();
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 1 ms left still shows 00:00:01 and 00:00:00 appears only
        // when the count ends.
        long seconds = (millis + TICK_MS - 1) / TICK_MS;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    /**
     * Counts down from the given milliseconds; a running count is replaced.
     */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            allShowZero();
            return;
        }
        endTime = SystemClock.elapsedRealtime() + millis;
        show(millis);
        postDelayed(tick, millis % TICK_MS == 0 ? TICK_MS : millis % TICK_MS);
    }

    /**
     * Stops counting; the digits keep their last value.
     */
    public void stop() {
        removeCallbacks(tick);
    }

    public void allShowZero() {
        setText("00:00:00");
    }
}
