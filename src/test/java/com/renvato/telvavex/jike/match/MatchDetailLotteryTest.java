/*
 * Opens the finished 国际米兰 match, then opens page 2 of its 赔率 tab. It checks that the initial-odds
 * list has two rows and that each win, draw and loss share is either -- or a two-decimal
 * percentage of at most 100. It also checks that the five same-month rows include at least one
 * with counts. Finally, the section title must be built from the league and the kick-off month.
 */
package com.renvato.telvavex.jike.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvato.telvavex.jike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The odds tab's lottery statistics: the match's initial odds and the league's same month. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailLotteryTest extends MatchDetailTestBase {

    /**
     * Counts the adapter's items, not the views laid out, so rows not yet on screen still count.
     */
    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void initialOddsAndSameMonthOfTheLeague() {
        MatchDetailActivity detail = openDetail(1, "国际米兰");
        MatchDetailOddsFragment odds = (MatchDetailOddsFragment) tab(detail, "赔率");
        View statistics = page(odds, 2, LotteryStatisticsFragment.class).getView();
        waitFor(() -> count(statistics, R.id.recyclerView) > 0);
        assertEquals(2, count(statistics, R.id.recyclerView)); // the initial odds without and with the handicap
        // each result's share of the past games with these odds, a percentage of at most 100
        RecyclerView initial = statistics.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns a holder only for laid-out items, so the list
        // is measured and laid out by hand first.
        initial.measure(0, 0);
        initial.layout(0, 0, 1080, 2000);
        View had = initial.findViewHolderForAdapterPosition(0).itemView;
        for (int id : new int[]{R.id.tv_win_probability, R.id.tv_draw_probability, R.id.tv_lose_probability}) {
            String share = text(had, id);
            // For example, 55.00% passes, while 55% fails the pattern and 100.50% fails the bound.
            assertTrue(share, share.equals("--") || (share.matches("\\d+\\.\\d\\d%") && Float.parseFloat(share.replace("%", "")) <= 100));
        }
        assertEquals(5, count(statistics, R.id.sameMonthRecyclerView));
        SameMonthAdapter sameMonth = (SameMonthAdapter) ((RecyclerView) statistics.findViewById(R.id.sameMonthRecyclerView)).getAdapter();
        boolean counted = false;
        // The flag stays true once any row is not empty.
        for (SameMonth row : sameMonth.getData()) counted |= !row.isEmpty();
        assertTrue("no same-month row has counts", counted);
        Calendar kickOff = Calendar.getInstance();
        kickOff.setTime(detail.match.datetime);
        // Calendar.MONTH counts from 0, so one is added; a January kick-off gives 初盘意甲1月统计.
        assertEquals("初盘意甲" + (kickOff.get(Calendar.MONTH) + 1) + "月统计", text(statistics, R.id.tv_same_month_statistics));
    }
}
