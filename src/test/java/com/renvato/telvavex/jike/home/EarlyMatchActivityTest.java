/*
 * Opens EarlyMatchActivity and checks the extras the filter button puts on the FilterMatchActivity
 * Intent for the page the pager shows. A tap on page 0 sends source_type 1 and type 0. After the
 * tab's second child turns the pager, the next tap sends type 1.
 */
package com.renvato.telvavex.jike.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.early.EarlyMatchActivity;
import com.renvato.telvavex.jike.match.filter.FilterMatchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class EarlyMatchActivityTest {

    @BeforeClass
    public static void startStandIn() {
        // Runs once before any test of the class, so the activity built below finds ApiServer
        // already started.
        ApiServer.start();
    }

    /** Two early-match pages under the tab; the filter acts on the page shown. */
    @Test
    public void filterOpensForThePageShown() {
        EarlyMatchActivity activity = Robolectric.buildActivity(EarlyMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EarlyMatchActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());

        activity.findViewById(R.id.tv_filter).performClick();
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterMatchActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(1, filter.getIntExtra("source_type", -1));

        // the tab's second child turns the pager, and the filter follows it
        ((android.view.ViewGroup) activity.findViewById(R.id.top_tab)).getChildAt(1).performClick();
        // The page switch is not immediate; the wait makes sure the pager reports page 1 before
        // the filter is tapped again.
        HomeTestSupport.waitUntil(() -> pager.getCurrentItem() == 1);
        activity.findViewById(R.id.tv_filter).performClick();
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, second.getIntExtra("type", -1));
        // The first Intent is read again: it still carries type 0, because each tap builds its own
        // Intent.
        assertEquals(0, filter.getIntExtra("type", -1));
    }
}
