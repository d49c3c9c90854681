/*
 * Checks that choosing a day in DatePickerActivity from the 已开赛 page reloads that page's list for
 * the chosen day. pickDay waits for the list's first load, switches the pager to page 1 and taps
 * 日期. It then opens the started picker, scrolls its calendar to the target month and taps that
 * day's cell, which must finish the picker. The tests wait on the list rows for three cases: a
 * header with the day's matches, one more page after scrolling to the end, and only the header for
 * a day with no matches.
 */
package com.telvavex.basketballmodule;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static host.TestSupport.findCell;
import static org.robolectric.Shadows.shadowOf;

/** Picking a day on the started tab reloads the list for that day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatePickerTest extends BasketballTestBase {

    /** On the started tab, taps 日期, then taps the given day in the calendar that opens. */
    private RecyclerView pickDay(int offset) throws Exception {
        // Opens a fresh main screen for tests that pick a single day.
        return pickDay(openMain(), offset);
    }

    private RecyclerView pickDay(MainActivity main, int offset) throws Exception {
        RecyclerView started = list(main, 1);
        // Waits for the first load, so its answer cannot be mistaken for the reload the picked day
        // causes.
        waitFor(() -> rows(started).size() > 0);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // The top-left label must read 日期 on page 1 before it is tapped as the way into the
        // picker.
        assertEquals("日期", text(main, R.id.tv_left_top_text));
        main.findViewById(R.id.tv_left_top_text).performClick();

        Intent intent = nextStarted(main);
        assertEquals(DatePickerActivity.class.getName(), intent.getComponent().getClassName());
        DatePickerActivity picker = open(DatePickerActivity.class, intent);
        String target = day(offset);
        CalendarPickerView calendar = picker.findViewById(R.id.calendar_view);
        // Scrolls to the target month first, so that findCell can find the day's cell in the
        // calendar.
        calendar.scrollToDate(new SimpleDateFormat("yyyy-MM-dd").parse(target)); // the user scrolls to its month
        idle();
        View cell = findCell(calendar, target);
        assertNotNull("no cell for " + target, cell);
        cell.performClick();
        // A tap on a day must finish the picker at once.
        assertTrue(picker.isFinishing());
        return started;
    }

    @Test
    public void pickedDayReloadsStartedListPageByPage() throws Exception {
        RecyclerView started = pickDay(-1);
        // Four rows: the day header plus the three matches of the first page.
        waitFor(() -> rows(started).size() == 4);
        assertEquals(Arrays.asList(day(-1), "掘金@太阳", "快船@独行侠", "自由人@火花"), describe(started));

        // scrolling to the list's end asks for the next page
        started.scrollToPosition(started.getAdapter().getItemCount() - 1);
        // One more match arrives, making five rows, appended after the first page's four.
        waitFor(() -> rows(started).size() == 5);
        assertEquals(Arrays.asList(day(-1), "掘金@太阳", "快船@独行侠", "自由人@火花", "费内巴切@奥林匹亚"),
                describe(started));
    }

    @Test
    public void secondDayPickedReplacesTheFirstDaysRows() throws Exception {
        MainActivity main = openMain();
        RecyclerView started = pickDay(main, -3);
        // Waits until the first pick's day header is at the top, meaning its page has replaced the
        // earlier list.
        waitFor(() -> rows(started).size() > 0 && day(-3).equals(describe(started).get(0)));
        idle();
        // getItemCount includes any footer row, unlike rows(), so this count also catches a
        // load-more row appearing.
        int shown = started.getAdapter().getItemCount();
        pickDay(main, -1);
        // the first day's rows stay as they are, with no load-more row to ask for the new day's
        // next page, until the new day's first page replaces them
        for (long end = System.currentTimeMillis() + 5000; !day(-1).equals(describe(started).get(0)); ) {
            // Each pass checks that the count is unchanged. It then runs one main-looper task, or
            // sleeps briefly when idle so the request thread can answer, and the deadline
            // assertion fails the test after five seconds.
            assertEquals(shown, started.getAdapter().getItemCount());
            assertTrue(System.currentTimeMillis() < end);
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        waitFor(() -> rows(started).size() == 4);
        assertEquals(Arrays.asList(day(-1), "掘金@太阳", "快船@独行侠", "自由人@火花"), describe(started));
    }

    @Test
    public void dayWithoutMatchesShowsOnlyItsHeader() throws Exception {
        RecyclerView started = pickDay(-6);
        // A single row is the day header alone.
        waitFor(() -> rows(started).size() == 1);

        assertEquals(Collections.singletonList(day(-6)), describe(started));
    }
}
