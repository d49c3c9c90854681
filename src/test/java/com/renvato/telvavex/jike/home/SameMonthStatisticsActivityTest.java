/*
 * Builds SameMonthStatisticsActivity and checks the five tables its adapter holds, each a
 * SameMonthStatistics whose rows carry a scope label. Both tests wait until the first table has a
 * non-null row list, the sign that the default league's answer has been applied. The second test
 * picks the last league from the title's popup. It waits for that first list to turn null again,
 * then checks every table and the title.
 */
package com.renvato.telvavex.jike.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.samemonth.SameMonthAdapter;
import com.renvato.telvavex.jike.home.samemonth.SameMonthStatistics;
import com.renvato.telvavex.jike.home.samemonth.SameMonthStatisticsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SameMonthStatisticsActivityTest {

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    /**
     * Joins each row's scope with a space and trims the last one: scopes 1.00-1.50 and 1.51-2.00
     * give "1.00-1.50 1.51-2.00". A null row list throws here, so it is only called after the
     * wait.
     */
    private static String scopes(SameMonthStatistics statistics) {
        StringBuilder text = new StringBuilder();
        for (SameMonthStatistics.SameMonth sameMonth : statistics.getSameMonthList()) {
            text.append(sameMonth.getScope()).append(' ');
        }
        return text.toString().trim();
    }

    /** The home header's same-month entry: the 英超 book, five tables, dates by weekday. */
    @Test
    public void showsTheFiveTablesOfTheFirstLeague() {
        SameMonthStatisticsActivity activity = Robolectric.buildActivity(SameMonthStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SameMonthStatisticsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SameMonthAdapter adapter = (SameMonthAdapter) list.getAdapter();
        // The adapter already holds tables before the answer arrives, so get(0) can be read while
        // waiting; a non-null row list marks the load.
        HomeTestSupport.waitUntil(() -> adapter.getData().get(0).getSameMonthList() != null);

        // The title sits in the action bar's custom view, not in the activity's own layout.
        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.tv_title);
        assertEquals("英超统计", title.getText().toString());
        assertEquals(5, adapter.getData().size());
        // this month's 3.01-5.00 has no history row, so it is appended after the three
        assertEquals("1.00-1.50 1.51-2.00 2.01-3.00 3.01-5.00", scopes(adapter.getData().get(0)));
        // Table 2 groups by weekday rather than by odds range.
        assertEquals("周三 周六 周日", scopes(adapter.getData().get(2)));
        // now_h and month_h come back as strings, so they are compared as text.
        assertEquals("5", adapter.getData().get(0).getSameMonthList().get(0).getNow_h());
        assertEquals("38", adapter.getData().get(0).getSameMonthList().get(0).getMonth_h());
    }

    /** Choosing a league without data in the popup leaves all five tables empty. */
    @Test
    public void aLeagueWithoutDataShowsFiveEmptyTables() {
        SameMonthStatisticsActivity activity = Robolectric.buildActivity(SameMonthStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SameMonthStatisticsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SameMonthAdapter adapter = (SameMonthAdapter) list.getAdapter();
        HomeTestSupport.waitUntil(() -> adapter.getData().get(0).getSameMonthList() != null);

        activity.getSupportActionBar().getCustomView().findViewById(R.id.ll_title).performClick();
        // Robolectric keeps the latest PopupWindow on the application's shadow, so it is read
        // there rather than from the activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView leagues = popup.getContentView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter leagueAdapter = leagues.getAdapter();
        int last = leagueAdapter.getItemCount() - 1;
        // The last league row is built and bound by hand with that position's own view type, so it
        // can be clicked without laying out the popup.
        RecyclerView.ViewHolder holder = leagueAdapter.createViewHolder(leagues, leagueAdapter.getItemViewType(last));
        leagueAdapter.bindViewHolder(holder, last);
        assertEquals("中超", ((TextView) holder.itemView.findViewById(R.id.tv_league)).getText().toString());
        holder.itemView.performClick();
        // The first list turning null is the sign that the chosen league's empty answer has been
        // applied.
        HomeTestSupport.waitUntil(() -> adapter.getData().get(0).getSameMonthList() == null);

        // Choosing a league closes the popup.
        assertTrue(!popup.isShowing());
        for (SameMonthStatistics statistics : adapter.getData()) {
            assertNull(statistics.getSameMonthList());
        }
        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.tv_title);
        assertEquals("中超统计", title.getText().toString());
    }
}
