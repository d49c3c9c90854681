/*
 * Opens the daily statistics screen from the home header and reads its first and fourth rows. The
 * first row gives the current and longest run of one result, whether the longest run is
 * highlighted, and a hidden empty text. The fourth row belongs to a number with no record and
 * shows the empty text. A tap on the first row's content must start the match detail screen.
 */
package com.renvato.telvavex.jike.review;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.MatchDetailActivity;
import com.renvato.telvavex.jike.review.statistics.TodayStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The daily statistics, opened from the home header. */
@RunWith(RobolectricTestRunner.class)
public class TodayStatisticsTest extends ReviewTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysMatchesShowTheirNumbersRuns() {
        TodayStatisticsActivity activity = fromHomeHeader(R.id.rl_statistics, TodayStatisticsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows appear only after the network answer, so the count is awaited before any row is
        // laid out.
        waitFor(() -> count(list) == 5); // four matches and the footer

        View first = row(list, 0);
        assertEquals("鹿岛鹿角", text(first, R.id.tv_home_team_name));
        assertEquals("2", text(first, R.id.tv_this_always_had_h)); // 001 ended H, H, D, …
        // The longest run is 3; with the current run of 2 below it, the cell is expected not to be
        // selected.
        assertEquals("3", text(first, R.id.tv_max_always_had_h));
        assertFalse(first.findViewById(R.id.tv_max_always_had_h).isSelected());
        assertEquals(View.GONE, first.findViewById(R.id.tv_empty_text).getVisibility());
        // number 004 has no record yet
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_empty_text).getVisibility());

        // The click is wired on ll_content rather than the whole row, so that view is the one
        // tapped.
        first.findViewById(R.id.ll_content).performClick();
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
