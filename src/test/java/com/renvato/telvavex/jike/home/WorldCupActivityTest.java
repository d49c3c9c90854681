/*
 * Builds WorldCupActivity, finds its schedule and group-table fragments among those its fragment
 * manager holds, and checks their adapters once they have loaded. The schedule is first shown by
 * day. Tapping the second header tab regroups the same matches by group. The group tables are read
 * from IntegralFragment.
 */
package com.renvato.telvavex.jike.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.worldcup.IntegralAdapter;
import com.renvato.telvavex.jike.home.worldcup.IntegralFragment;
import com.renvato.telvavex.jike.home.worldcup.ScheduleAdapter;
import com.renvato.telvavex.jike.home.worldcup.ScheduleFragment;
import com.renvato.telvavex.jike.home.worldcup.WorldCupActivity;

import android.support.v4.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WorldCupActivityTest {

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    /**
     * Returns the first fragment of the given class; if none is found, it fails with an
     * AssertionError that names the class.
     */
    private static <T extends Fragment> T page(WorldCupActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The schedule by day and by group, and the group tables of the World Cup only. */
    @Test
    public void showsTheScheduleAndTheGroupTables() {
        WorldCupActivity activity = Robolectric.buildActivity(WorldCupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorldCupActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        ScheduleFragment schedule = page(activity, ScheduleFragment.class);
        RecyclerView scheduleList = schedule.getView().findViewById(R.id.recyclerView);
        ScheduleAdapter scheduleAdapter = (ScheduleAdapter) scheduleList.getAdapter();
        // The schedule loads asynchronously; the wait ends at the first non-empty data.
        HomeTestSupport.waitUntil(() -> scheduleAdapter.getData().size() > 0);
        // 13 matches between the two dates on 11 days; the friendly before them is left out
        assertEquals(24, scheduleAdapter.getData().size());

        // the group tab: one title a group, then its matches
        RecyclerView tabs = schedule.getView().findViewById(R.id.recyclerViewHeader);
        RecyclerView.Adapter tabAdapter = tabs.getAdapter();
        // Builds and binds the tab at position 1 by hand; the click goes to its tv_text child
        // rather than to the row.
        RecyclerView.ViewHolder groupTab = tabAdapter.createViewHolder(tabs, tabAdapter.getItemViewType(1));
        tabAdapter.bindViewHolder(groupTab, 1);
        groupTab.itemView.findViewById(R.id.tv_text).performClick();
        // The same matches, now laid out under group titles, give 11 rows.
        assertEquals(11, scheduleAdapter.getData().size());

        IntegralFragment integral = page(activity, IntegralFragment.class);
        RecyclerView groups = integral.getView().findViewById(R.id.recyclerView);
        IntegralAdapter integralAdapter = (IntegralAdapter) groups.getAdapter();
        // The group tables have their own request, so they get their own wait.
        HomeTestSupport.waitUntil(() -> integralAdapter.getData().size() > 0);
        assertEquals(3, integralAdapter.getData().size());
        assertEquals("A组", integralAdapter.getData().get(0).getGroup());
        assertEquals("乌拉圭", integralAdapter.getData().get(0).getTeamList().get(0).getCn_abbr());
    }
}
