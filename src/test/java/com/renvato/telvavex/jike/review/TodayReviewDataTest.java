/*
 * Walks through today's review data screen page by page. Page 0 holds the totals, page 1 the rank
 * page with its high and low probability child fragments, page 2 the history page whose date is
 * changed through DatePickerActivity, and pages 3 and 4 the recommendations. Each test opens the
 * screen from the home header through ReviewTestBase. It then reads rows after laying a list out,
 * or checks which screen a tap launched by reading the intent Robolectric recorded. History dates
 * are computed relative to the current day with day(offset) and matched by prefix against the date
 * header.
 */
package com.renvato.telvavex.jike.review;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.MatchDetailActivity;
import com.renvato.telvavex.jike.review.history.HistorySameOddsActivity;
import com.renvato.telvavex.jike.review.list.TodayReviewDataActivity;
import com.renvato.telvavex.jike.review.list.history.DatePickerActivity;
import com.renvato.telvavex.jike.review.list.rank.HighProbabilityFragment;
import com.renvato.telvavex.jike.review.list.rank.LowProbabilityFragment;
import com.squareup.timessquare.CalendarPickerView;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static host.TestSupport.findCell;

/** Today's review data, opened from the home header. */
@RunWith(RobolectricTestRunner.class)
public class TodayReviewDataTest extends ReviewTestBase {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void totalsAndRanksOfTodayOpenTheMatchAndItsSameOdds() {
        TodayReviewDataActivity activity = openReviewData();
        RecyclerView totals = page(activity, 0).findViewById(R.id.recyclerView);
        assertEquals(5, count(totals)); // four matches and the footer
        View first = row(totals, 0);
        assertEquals("鹿岛鹿角", text(first, R.id.tv_home_team_name));
        // The tap only records a started intent; the test checks the intent's target class instead
        // of opening the match detail screen.
        first.findViewById(R.id.review_header).performClick();
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View rank = page(activity, 1);
        // Turning the pager to page 1 by itself must mark the statistics tab as selected.
        assertTrue(activity.findViewById(R.id.tab_statistics).isSelected());
        // The rank lists live in child fragments tagged with their class names, so the test
        // reaches them through the adapter's page fragment and its child fragment manager.
        Fragment rankPage = ((BaseFragmentPageAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter()).getItem(1);
        RecyclerView high = rankPage.getChildFragmentManager().findFragmentByTag(HighProbabilityFragment.class.getName())
                .getView().findViewById(R.id.recyclerView);
        assertEquals(7, count(high)); // six results and the footer
        assertEquals("66%", text(row(high, 0), R.id.tv_probability)); // 鹿岛鹿角: 4 of 6 earlier 1.45 openings were home wins
        rank.findViewById(R.id.tv_low_probability).performClick();
        // The tap switches child fragments, so the test gives the main looper a pass before
        // looking up the low-probability fragment and checking that it is visible.
        waitFor(() -> true);
        Fragment low = rankPage.getChildFragmentManager().findFragmentByTag(LowProbabilityFragment.class.getName());
        assertTrue(low.isVisible());
        // Tapping a low-probability row opens the same-odds history, just as a high-probability
        // row does.
        row(low.getView().findViewById(R.id.recyclerView), 0).performClick();
        assertEquals(HistorySameOddsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyShowsTheDayPickedAndNothingOnADayWithoutMatches() throws Exception {
        TodayReviewDataActivity activity = openReviewData();
        View history = page(activity, 2);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 4); // yesterday's three matches and the footer
        // Compared by prefix, so the header may carry more text after the yyyy-MM-dd date.
        assertTrue(text(history, R.id.tv_date).startsWith(day(-1)));
        assertEquals("0:1", text(row(list, 0), R.id.tv_score)); // its first match, played

        // Three days back has matches and two days back has none, so the list goes from four rows
        // to the footer alone.
        pick(activity, history, -3);
        // The previous day also had four rows, so the count alone could pass before the reload;
        // waiting on the first home team as well confirms the new day's data is shown.
        waitFor(() -> count(list) == 4 && "里昂".equals(text(row(list, 0), R.id.tv_home_team_name)));
        assertEquals("里昂", text(row(list, 0), R.id.tv_home_team_name)); // the first match of that day
        assertTrue(text(history, R.id.tv_date).startsWith(day(-3)));

        pick(activity, history, -2);
        waitFor(() -> count(list) == 1);
        assertEquals(1, count(list)); // only the footer
        assertTrue(text(history, R.id.tv_date).startsWith(day(-2)));
    }

    /** Taps the date header, then the day in the calendar that opens. */
    private void pick(TodayReviewDataActivity activity, View history, int offset) throws Exception {
        history.findViewById(R.id.rl_history_header).performClick();
        // The header tap launches the picker, and its recorded intent is opened so the picker runs
        // with whatever the history page passed.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DatePickerActivity picker = open(DatePickerActivity.class, intent);
        CalendarPickerView calendar = picker.findViewById(R.id.calendar_view);
        // Scrolls first so that the month holding the target day is in the calendar before
        // findCell looks up that day's cell.
        calendar.scrollToDate(new SimpleDateFormat("yyyy-MM-dd").parse(day(offset)));
        waitFor(() -> true);
        findCell(calendar, day(offset)).performClick();
        // A tap on a day must close the picker straight away; the history page then reloads for
        // that day.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void recommendShowsTheColumnsArticlesAndTheExpertsTickets() {
        TodayReviewDataActivity activity = openReviewData();
        activity.findViewById(R.id.tab_recommend).performClick();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The recommend tab moves the pager to page 3, the first of the two recommendation pages.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_recommend).isSelected());
        // The selected tab takes colorPrimary as its text color, and the unselected statistics tab
        // turns white.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), ((TextView) activity.findViewById(R.id.tab_recommend)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tab_statistics)).getCurrentTextColor());
        RecyclerView articles = page(activity, 3).findViewById(R.id.recyclerView);
        // Each recommendation list must grow past one row, so a list holding only a single row,
        // such as a lone footer, fails the check.
        waitFor(() -> count(articles) > 1);
        RecyclerView tickets = page(activity, 4).findViewById(R.id.recyclerView);
        waitFor(() -> count(tickets) > 1);
        assertTrue(count(articles) > 1);
        assertTrue(count(tickets) > 1);
    }
}
