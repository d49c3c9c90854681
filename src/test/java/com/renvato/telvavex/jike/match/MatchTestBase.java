/*
 * Gives the match tests shared Robolectric scaffolding. It starts ApiServer once per test class
 * and opens MainActivity on its match tab. It takes a page's MatchListFragment from the ViewPager
 * and reads that list's adapter data as strings, so tests can assert the order of rows and find a
 * row's view. Every controller recorded in opened is torn down after each test. day and weekDay
 * render a date offset from today, so assertions on section titles follow the clock.
 */
package com.renvato.telvavex.jike.match;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in before the app's classes load and the match tab as MainActivity shows it. */
abstract class MatchTestBase {
    @BeforeClass
    public static void startStandIn() {
        standin.ApiServer.start();
    }

    /**
     * Holds the controllers opened in this test, in the order they were opened. Subclasses add
     * their own screens here too, so those get closed as well. JUnit creates a new instance for
     * each test, so this list only ever holds one test's screens.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // The loop walks backwards, so the screen opened last is closed first.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** MainActivity as the launcher starts it, turned to the match tab. */
    MainActivity openMatchTab() {
        // setup() carries the activity through create, start and resume, so its views exist.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        main.get().findViewById(R.id.tab_match).performClick();
        return main.get();
    }

    /** The match list of page 0 (未开赛) or 1 (已开赛). */
    static MatchListFragment page(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.vp_match);
        // This selects the page before its fragment is fetched from the adapter.
        pager.setCurrentItem(page);
        return (MatchListFragment) ((BaseFragmentPageAdapter) pager.getAdapter()).getItem(page);
    }

    static void waitFor(BooleanSupplier condition) {
        host.TestSupport.waitFor(condition);
    }

    /** Section titles and home team names in list order, e.g. ["2026-12-17 周四", "马竞", ...]. */
    static List<String> rows(MatchListFragment list) {
        List<String> out = new ArrayList<>();
        // Each row is either a TicketInfo, which contributes its home team, or a SectionTitle. Any
        // other row type would throw ClassCastException.
        for (MultiItemEntity row : list.adapter.getData()) {
            out.add(row instanceof TicketInfo ? ((TicketInfo) row).getMatch().homeTeamName : ((TicketInfo.SectionTitle) row).title);
        }
        return out;
    }

    /** True once every day section has loaded. */
    static boolean loaded(MatchListFragment list) {
        // There is no adapter before the fragment has built its view.
        if (list.adapter == null) return false;
        for (MultiItemEntity row : list.adapter.getData()) {
            // A section title that is not yet marked isLoaded means that day is still loading.
            if (row instanceof TicketInfo.SectionTitle && !((TicketInfo.SectionTitle) row).isLoaded) return false;
        }
        // An empty list also counts as not loaded, so waitFor keeps polling until data arrives.
        return !list.adapter.getData().isEmpty();
    }

    /** The shown row of the match whose home team this is. */
    static View rowView(MatchListFragment list, String homeTeam) {
        // indexOf gives -1 for a missing team, and gives the first row when two rows share a home
        // team.
        int position = rows(list).indexOf(homeTeam);
        // The list is scrolled first, because findViewByPosition only returns rows that have been
        // laid out.
        list.recyclerView.scrollToPosition(position);
        // Idling runs the layout pass that the scroll posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return list.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    static String day(int offset) {
        // The offset is in days in the default time zone. For example, -1 is yesterday and 2 is
        // the day after tomorrow.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    static String weekDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes this
        // Sunday-first array. For example, a Thursday gives 5, which is index 4.
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
