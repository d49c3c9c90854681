package com.renvato.telvavex.jike.review;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.MatchDetailActivity;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.review.data.repository.ReviewDataModelImpl;
import com.renvato.telvavex.jike.review.history.HistorySameOddsActivity;
import com.renvato.telvavex.jike.review.list.history.DatePickerActivity;
import com.renvato.telvavex.jike.review.list.history.HistoryDataFragment;
import com.renvato.telvavex.jike.review.list.rank.HighProbabilityFragment;
import com.renvato.telvavex.jike.review.list.rank.LowProbabilityFragment;
import com.renvato.telvavex.jike.review.list.rank.ReviewDataRankFragment;
import com.renvato.telvavex.jike.review.list.total.TodayDataFragment;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: today's review data, its ranks and the history of a picked day. */
@RunWith(RobolectricTestRunner.class)
public class TodayReviewDataTest extends ReviewTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private FragmentActivity host;

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** Shows a page of the review screen. */
    private View show(Fragment page) {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(screen);
        host = screen.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> true);
        return page.getView();
    }

    private static ReviewData today() {
        return ReviewData.transform(new ReviewDataModelImpl().getReviewDataEntity(false, "").blockingFirst());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void totalsAndRanksOfTodayOpenTheMatchAndItsSameOdds() {
        RecyclerView totals = show(TodayDataFragment.getInstance(today())).findViewById(R.id.recyclerView);
        assertEquals(5, count(totals)); // four matches and the footer
        View first = row(totals, 0);
        assertEquals("鹿岛鹿角", text(first, R.id.tv_home_team_name));
        assertEquals("2:0", text(first, R.id.tv_score));
        first.findViewById(R.id.review_header).performClick();
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        ReviewDataRankFragment rank = ReviewDataRankFragment.getInstance(today());
        View rankView = show(rank);
        RecyclerView high = rank.getChildFragmentManager().findFragmentByTag(HighProbabilityFragment.class.getName())
                .getView().findViewById(R.id.recyclerView);
        assertEquals(7, count(high)); // six results and the footer
        assertEquals("66%", text(row(high, 0), R.id.tv_probability)); // 4 of 6 earlier 1.45 openings were home wins
        rankView.findViewById(R.id.tv_low_probability).performClick();
        waitFor(() -> true);
        Fragment low = rank.getChildFragmentManager().findFragmentByTag(LowProbabilityFragment.class.getName());
        assertTrue(low.isVisible());
        row((RecyclerView) low.getView().findViewById(R.id.recyclerView), 0).performClick();
        assertEquals(HistorySameOddsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyShowsTheDayPickedAndNothingOnADayWithoutMatches() throws Exception {
        View history = show(HistoryDataFragment.getInstance());
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 4); // yesterday's three matches and the footer
        assertTrue(text(history, R.id.tv_date).startsWith(day(-1)));

        pick(history, -3);
        waitFor(() -> text(history, R.id.tv_date).startsWith(day(-3)) && count(list) == 4);
        assertEquals("里昂", text(row(list, 0), R.id.tv_home_team_name));

        pick(history, -2);
        waitFor(() -> count(list) == 1);
        assertEquals(1, count(list)); // only the footer
        assertTrue(text(history, R.id.tv_date).startsWith(day(-2)));
    }

    /** Taps the date header, then the day in the calendar that opens. */
    private void pick(View history, int offset) throws Exception {
        history.findViewById(R.id.rl_history_header).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<DatePickerActivity> picker = Robolectric.buildActivity(DatePickerActivity.class, intent).setup();
        opened.add(picker);
        CalendarPickerView calendar = picker.get().findViewById(R.id.calendar_view);
        calendar.scrollToDate(new SimpleDateFormat("yyyy-MM-dd").parse(day(offset)));
        waitFor(() -> true);
        findCell(calendar, day(offset)).performClick();
        assertTrue(picker.get().isFinishing());
    }
}
