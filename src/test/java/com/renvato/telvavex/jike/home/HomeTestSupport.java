package com.renvato.telvavex.jike.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for the app's network answers: the requests run on RxJava's io threads and come back
 * through the main looper, which the tests idle until the screen shows what they wait for.
 */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /**
     * Clicks and lets the main looper run: ButterKnife's click listeners ignore further clicks
     * until a task they post there has run.
     */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier done) {
        host.TestSupport.waitFor(done);
    }
}
