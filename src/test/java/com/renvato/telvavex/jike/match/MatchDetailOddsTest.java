/*
 * The first test opens the finished 拜仁 match and reads pages 0, 3 and 4 of its 赔率 tab. Those pages
 * are the prices with the result marked, the handicap lines, and the bookmakers' win, draw and
 * loss odds. The test then opens page 2 of the 数据 tab for the 001 statistics. The second test
 * opens the not-started 北京国安 match, whose page 3 shows its empty view and has no items.
 */
package com.renvato.telvavex.jike.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvato.telvavex.jike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The odds tab (prices with the result marked, asian and euro odds) and the same-number statistics. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailOddsTest extends MatchDetailTestBase {

    /**
     * Counts the items of the RecyclerView with this id under root, as held by its adapter.
     */
    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void oddsTabShowsPricesBookmakersAndSameNumber() {
        MatchDetailActivity detail = openDetail(1, "拜仁");
        MatchDetailOddsFragment odds = (MatchDetailOddsFragment) tab(detail, "赔率");

        View price = page(odds, 0, MatchDetailOddsPriceFragment.class).getView();
        waitFor(() -> !text(price, R.id.btn_spf_s, 0).isEmpty());
        assertEquals("1.35", text(price, R.id.btn_spf_s, 0));
        // 3-1 with half time 2-0: the results are marked and can't be picked
        assertTrue(price.findViewById(R.id.btn_spf_s).isSelected());
        // The marked score is disabled rather than only selected, so it can't be picked.
        assertFalse(price.findViewById(R.id.btn_bifen_3t1).isEnabled());
        assertTrue(price.findViewById(R.id.btn_bqc_ss).isSelected());
        // 3 + 1 gives four goals, hence the cell for 4 is the one marked.
        assertTrue(price.findViewById(R.id.btn_jinqiu_4).isSelected());

        // Pages 3 and 4 use the same fragment class. page() picks the child whose user-visible
        // hint is set, so each call returns that page's own instance.
        MatchDetailOddsAsianFragment asian = page(odds, 3, MatchDetailOddsAsianFragment.class);
        waitFor(() -> count(asian.getView(), R.id.recyclerView) > 0);
        assertEquals(6, count(asian.getView(), R.id.recyclerView));
        assertNotNull(findText(asian.getView(), "一球"));

        // The fragment for page 4 has the same class as page 3, but is a separate instance with
        // its own view.
        MatchDetailOddsAsianFragment euro = page(odds, 4, MatchDetailOddsAsianFragment.class);
        waitFor(() -> count(euro.getView(), R.id.recyclerView) > 0);
        assertEquals("胜", text(euro.getView(), R.id.odds1_title));
        assertNotNull(findText(euro.getView(), "6.00"));

        // 竞彩统计 of the data tab: the last ten matches numbered 001 and the runs of each result
        MatchDetailDataFragment data = (MatchDetailDataFragment) tab(detail, "数据");
        View sameNum = page(data, 2, MatchDetailLotteryStatisticsFragment.class).getView();
        waitFor(() -> !text(sameNum, R.id.tv_statistics_title).isEmpty()); // the list has an empty view
        assertEquals("竞彩001走势统计 (近10场)", text(sameNum, R.id.tv_statistics_title));
        // The counts add up to 5 + 3 + 2 = 10, the ten matches named in the title.
        assertEquals("5胜   3平   2负", text(sameNum, R.id.tv_statistics_info));
        assertEquals(View.VISIBLE, sameNum.findViewById(R.id.ll_interval_content).getVisibility());
        assertEquals("8", text(sameNum, R.id.tv_max_always_had_h));
        // Tapping the hhad tab selects it.
        sameNum.findViewById(R.id.tv_statistics_hhad).performClick();
        assertTrue(sameNum.findViewById(R.id.tv_statistics_hhad).isSelected());
    }

    @Test
    public void matchWithoutOddsShowsNone() {
        MatchDetailActivity detail = openDetail(0, "北京国安");
        MatchDetailOddsFragment odds = (MatchDetailOddsFragment) tab(detail, "赔率");
        MatchDetailOddsAsianFragment asian = page(odds, 3, MatchDetailOddsAsianFragment.class);
        // Loading ends with the empty view shown, so the wait can't key on the item count, which
        // stays 0 either way.
        waitFor(() -> asian.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, asian.getView().findViewById(R.id.empty).getVisibility());
        // No odds rows are held.
        assertEquals(0, count(asian.getView(), R.id.recyclerView));
    }
}
