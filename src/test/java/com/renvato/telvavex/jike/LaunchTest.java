/*
 * Robolectric tests of start-up and the main screen, with ApiServer running for the class. The
 * launcher must finish and start MainActivity. MainActivity's bottom tabs must switch which
 * container is visible, answer EventBus events and open the match filter.
 */
package com.renvato.telvavex.jike;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renvato.telvavex.jike.event.PositionEvent;
import com.renvato.telvavex.jike.event.RedPointEvent;
import com.renvato.telvavex.jike.match.filter.FilterMatchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void startStandIn() {
        // Runs once, before either test and before any activity is created.
        ApiServer.start();
    }

    @Test
    public void launcherLeadsToMainActivityWithItsTabs() {
        // setup drives the activity through create, start and resume, so by the time it is
        // returned the launcher has already finished and recorded the activity it started.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        // getNextStartedActivity takes the oldest Intent recorded by the application's shadow.
        // That same Intent is then used to build MainActivity, so any extras it carries come
        // along.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("首页", main.<android.widget.TextView>findViewById(R.id.tab_home).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_home).getVisibility());

        // Switching tabs works by visibility: the home container must be hidden and the user
        // container shown.
        main.findViewById(R.id.tab_user).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.fl_home).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_user).getVisibility());

        // The match tab's filter button opens the filter over the list shown.
        main.findViewById(R.id.tab_match).performClick();
        // Lets anything the tab switch posted to the main thread run before the filter button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_filter).performClick();
        assertEquals(FilterMatchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventsTurnTabsAndShowRedPoints() {
        // Built without an Intent. The posts below reach it only if it has registered with
        // EventBus during setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new RedPointEvent(RedPointEvent.INDEX_ARTICLE));
        EventBus.getDefault().post(new PositionEvent(MainActivity.TAB_MATCH, 0));
        // Idling the main looper lets any queued delivery or view work finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_point_article).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_match).getVisibility());

        // The extra true argument clears the red point that the first event showed.
        EventBus.getDefault().post(new RedPointEvent(RedPointEvent.INDEX_ARTICLE, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.red_point_article).getVisibility());
        // Also confirms that the application built its dependency component during start-up.
        assertNotNull(TelvaVexApplication.getInstance().getAppComponent());
    }
}
