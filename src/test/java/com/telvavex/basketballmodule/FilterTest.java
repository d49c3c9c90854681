/*
 * Checks the league filter of the 未开赛 page. openFilter opens the main screen once per test, waits
 * for the coming list, taps 筛选 and opens the filter screen from the Intent that tap started. The
 * main and coming fields keep that screen for later openings in the same test. toggle taps the
 * chip holding a league's name and waits for the count label to change. The tests check three
 * things: ok applies the selection to the list and keeps it, back restores the last confirmed
 * selection, and ok is refused when no match is left.
 */
package com.telvavex.basketballmodule;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvavex.basketballmodule.filter.BasketballMatchFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Filtering the coming matches by league, and the filter screen's snapshot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterTest extends BasketballTestBase {
    /**
     * Count label with every league selected: five matches in all.
     */
    private static final String ALL = "共5场比赛";

    private MainActivity main;
    private RecyclerView coming;

    /** On the 未开赛 tab, taps 筛选 and opens the filter screen it asks for. */
    private BasketballMatchFilterActivity openFilter() {
        // The main screen is opened only on the first call, so reopening the filter reuses the
        // same list.
        if (main == null) {
            main = openMain();
            coming = list(main, 0);
            waitFor(() -> rows(coming).size() > 0);
        }
        main.findViewById(R.id.tv_filter).performClick();
        Intent intent = nextStarted(main);
        return open(BasketballMatchFilterActivity.class, intent);
    }

    private static String count(BasketballMatchFilterActivity filter) {
        return text(filter, R.id.tv_desc);
    }

    /** Taps a league's chip and waits for the new count. */
    private static void toggle(BasketballMatchFilterActivity filter, String league, String expectedCount) {
        // The league name is a TextView inside the chip, and the test clicks and checks the
        // selected state on its parent.
        View chip = (View) findText(filter.getWindow().getDecorView(), league).getParent();
        chip.performClick();
        waitFor(() -> expectedCount.equals(count(filter)));
    }

    @Test
    public void confirmingShowsOnlyTheSelectedLeagues() {
        BasketballMatchFilterActivity filter = openFilter();
        assertEquals(ALL, count(filter));

        // Turning 美职篮 off removes its two matches, taking the count from 5 to 3.
        toggle(filter, "美职篮", "共3场比赛");
        filter.findViewById(R.id.ok).performClick();
        assertTrue(filter.isFinishing());
        idle();
        // Rows are day headers, each followed by that day's remaining matches: one tomorrow, two
        // the day after.
        assertEquals(Arrays.asList(day(1), "埃菲斯@摩纳哥", day(2), "堪萨斯@肯塔基", "天空@水星"), describe(coming));

        // the confirmed choice stays for the next opening
        BasketballMatchFilterActivity again = openFilter();
        assertEquals("共3场比赛", count(again));
        // The reopened screen still shows 美职篮 deselected, because ok kept the choice.
        assertFalse(((View) findText(again.getWindow().getDecorView(), "美职篮").getParent()).isSelected());
    }

    @Test
    public void leavingWithoutOkRestoresTheSnapshot() {
        BasketballMatchFilterActivity filter = openFilter();
        toggle(filter, "欧篮联", "共4场比赛");
        // Back leaves without ok, and close() performs the teardown the system would do after
        // finish().
        filter.onBackPressed();
        close(filter);

        BasketballMatchFilterActivity again = openFilter();
        assertEquals(ALL, count(again));
        assertTrue(((View) findText(again.getWindow().getDecorView(), "欧篮联").getParent()).isSelected());
        // Seven rows is the unfiltered list, two day headers plus five matches, untouched by the
        // dropped toggle.
        assertEquals(7, rows(coming).size());
    }

    @Test
    public void okIsRefusedWhileNoMatchIsLeft() {
        BasketballMatchFilterActivity filter = openFilter();
        filter.findViewById(R.id.un_select).performClick(); // 反选: every league off
        waitFor(() -> "共0场比赛".equals(count(filter)));
        filter.findViewById(R.id.ok).performClick();

        // With zero matches, ok keeps the screen open, shows the toast and leaves the list at its
        // full seven rows.
        assertFalse(filter.isFinishing());
        assertEquals("请选择至少1场比赛的筛选条件", ShadowToast.getTextOfLatestToast());
        assertEquals(7, rows(coming).size());
    }
}
