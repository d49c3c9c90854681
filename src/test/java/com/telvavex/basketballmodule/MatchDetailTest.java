/*
 * Robolectric tests that open a match's detail screen the way a user does, by tapping a row of the
 * home's started list, and check the teams, total and per-quarter scores, and the settled odds
 * marks. The list is read first, so these tests depend on the row order that MatchListTest pins,
 * day headers included.
 */
package com.telvavex.basketballmodule;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvavex.basketballmodule.match.detail.MatchDetailActivity;
import com.telvavex.basketballmodule.ui.BonusView;
import com.telvavex.basketballmodule.ui.WinLossBonusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A match's detail, opened from a row of the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchDetailTest extends BasketballTestBase {

    /** Opens the detail of the started list's row at this position, as a tap on it does. */
    private MatchDetailActivity openFromStartedRow(int position) {
        // Adapter positions count the day headers too: in the started list's order, position 1 is
        // the first match under day(0), and position 3 is the first match under day(-1), after two
        // headers and one match.
        MainActivity main = openMain();
        RecyclerView started = list(main, 1);
        waitFor(() -> rows(started).size() > position);
        // A view holder exists only for a laid-out row, so the list is scrolled to the position
        // and idled before the holder is looked up; otherwise the holder would be null for a row
        // off the screen.
        started.scrollToPosition(position);
        idle();
        started.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click only asks for the detail screen, so its Intent is taken from the started
        // activities and the detail is opened with it, carrying whatever the row put in the
        // extras.
        Intent intent = nextStarted(main);
        MatchDetailActivity detail = open(MatchDetailActivity.class, intent);
        // The detail fills in after its data arrives, so it waits for the score text; the
        // in-progress label also counts as non-empty.
        waitFor(() -> text(detail, R.id.tv_score).length() > 0);
        return detail;
    }

    @Test
    public void finishedMatchShowsScoresAndSettledOdds() {
        MatchDetailActivity detail = openFromStartedRow(3); // 掘金@太阳, yesterday

        assertEquals("掘金", text(detail, R.id.tv_guest_team));
        assertEquals("太阳", text(detail, R.id.tv_home_team_name));
        assertEquals("111-105", text(detail, R.id.tv_score));
        assertTrue(text(detail, R.id.tv_match_info).endsWith("美职篮"));
        assertEquals("28", text(detail, R.id.tv_guest_score_1));
        assertEquals("25", text(detail, R.id.tv_home_score_4));
        // A match with no extra time shows "--" in the extra-time cells.
        assertEquals("--", text(detail, R.id.tv_home_score_extra_time));

        BonusView had = detail.findViewById(R.id.bonus_had);
        assertEquals("2.19", had.getTvARate().getText().toString());
        // 111-105 is a guest win (111 > 105), so the guest's value in the win/draw/lose odds is
        // marked selected and the home value is not.
        assertTrue(detail.findViewById(R.id.bonus_had).findViewById(R.id.tv_a_value).isSelected());
        assertFalse(detail.findViewById(R.id.bonus_had).findViewById(R.id.tv_h_value).isSelected());
        // The handicap block's title carries its line, here -1.5.
        assertEquals("让分(-1.5)", ((BonusView) detail.findViewById(R.id.bonus_hhad)).getTvTittle().getText().toString());
        WinLossBonusView guestMargins = detail.findViewById(R.id.win_loss_a_1);
        assertEquals("4.78", guestMargins.getTvOdds2().getText().toString());
        assertTrue(guestMargins.getGroup2().isSelected());
    }

    @Test
    public void playingMatchShowsInProgress() {
        MatchDetailActivity detail = openFromStartedRow(1); // 尼克斯@公牛, today

        assertEquals("进行中...", text(detail, R.id.tv_score));
        assertEquals(day(0) + " 00:00", text(detail, R.id.tv_match_time)); // 24-hour, as in the list
        assertEquals("26", text(detail, R.id.tv_guest_score_1));
        // Only the quarters already played have scores; the third quarter is not played yet, so it
        // shows "--".
        assertEquals("--", text(detail, R.id.tv_guest_score_3));
    }
}
