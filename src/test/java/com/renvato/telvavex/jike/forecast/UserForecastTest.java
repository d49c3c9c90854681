/*
 * Builds UserForecastActivity from an Intent that names only its class and checks that it stays
 * open with its title set, so the screen needs no extras to start.
 */
package com.renvato.telvavex.jike.forecast;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 我的预测: started by its Intent, as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class UserForecastTest extends ForecastTestBase {

    @Test
    public void theScreenOpensWithItsTitle() {
        UserForecastActivity screen = open(UserForecastActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserForecastActivity.class));
        assertFalse(screen.isFinishing());
        assertEquals("我的预测", screen.getTitle().toString());
    }
}
