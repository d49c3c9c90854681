/*
 * Starts DebugResultBarChartActivity with the API server running and checks its random button: one
 * click is expected to fill matchHistoryResult with 10 matches and show that result's toString in
 * R.id.random_info.
 */
package com.renvato.telvavex.jike.debug;

import android.content.Intent;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DebugChartTest {

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    @Test
    public void randomResultsOfTenMatchesGoToTheChart() {
        DebugResultBarChartActivity debug = Robolectric.buildActivity(DebugResultBarChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DebugResultBarChartActivity.class)).setup().get();
        // isFinishing being false shows the screen stayed open after setup, before the button is
        // pressed.
        assertFalse(debug.isFinishing());
        debug.findViewById(R.id.btn_random).performClick();
        assertEquals(10, debug.matchHistoryResult.getTotal());
        // Comparing against toString of the same object keeps the check independent of the random
        // values drawn.
        assertEquals(debug.matchHistoryResult.toString(), ((TextView) debug.findViewById(R.id.random_info)).getText().toString());
    }
}
