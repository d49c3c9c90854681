/*
 * Opens the match tab, waits for page 1 (已开赛) to load with 上海海港 among its rows, then turns to page
 * 0 and taps the date control. The test then builds the DatePickerActivity from the captured
 * intent, scrolls its calendar to a day relative to today, taps that day's cell and checks that
 * the picker closes. Both tests then read the rows of the page-1 fragment. A day with matches
 * lists a date-and-weekday header followed by home teams, and a day without matches leaves no rows
 * and shows 暂无数据.
 */
package com.renvato.telvavex.jike.match;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.filter.DatePickerActivity;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static host.TestSupport.findCell;

/** A day picked in the date picker reloads the results list for that day. */
@RunWith(RobolectricTestRunner.class)
public class MatchDateTest extends MatchTestBase {

    /** 日期, tapped on the 未开赛 page shown first, opens the results' picker; the given day is tapped. */
    private MatchListFragment pickDay(int offset) throws Exception {
        MainActivity main = openMatchTab();
        MatchListFragment started = page(main, 1);
        waitFor(() -> loaded(started) && rows(started).contains("上海海港"));

        page(main, 0);
        main.findViewById(R.id.tv_date).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DatePickerActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the picker is built and set up by hand
        // from it.
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, intent).setup().get();
        CalendarPickerView calendar = picker.findViewById(R.id.calendar_view);
        // day(offset) must be in yyyy-MM-dd form for this parse to succeed, because the scroll
        // takes a Date.
        calendar.scrollToDate(new SimpleDateFormat("yyyy-MM-dd").parse(day(offset)));
        // Running the main looper lets the work posted by the scroll finish before the calendar is
        // searched for the cell.
        shadowOf(Looper.getMainLooper()).idle();
        View cell = findCell(calendar, day(offset));
        assertNotNull("no cell for " + day(offset), cell);
        cell.performClick();
        // A tapped day closes the picker.
        assertTrue(picker.isFinishing());
        return started;
    }

    @Test
    public void pickedDayReloadsTheResults() throws Exception {
        MatchListFragment started = pickDay(-2);
        waitFor(() -> rows(started).contains("阿森纳"));

        // For day(-2), the expected list is one header row built from the date and its weekday,
        // then 阿森纳, 皇马 and 热火 in that order.
        assertEquals(Arrays.asList(day(-2) + " " + weekDay(-2), "阿森纳", "皇马", "热火"), rows(started));
    }

    @Test
    public void dayWithoutMatchesShowsTheEmptyView() throws Exception {
        MatchListFragment started = pickDay(-5);
        // The reload for day(-5) is detected by 上海海港 disappearing from the rows.
        waitFor(() -> !rows(started).contains("上海海港"));

        assertEquals(Collections.emptyList(), rows(started));
        // With no rows, position 0 of the layout manager holds the empty view. Its first child
        // carries the text.
        View empty = started.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString());
    }
}
