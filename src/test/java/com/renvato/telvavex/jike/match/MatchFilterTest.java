package com.renvato.telvavex.jike.match;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.match.filter.FilterAlgorithm;
import com.renvato.telvavex.jike.match.filter.FilterMatchActivity;
import com.renvato.telvavex.jike.match.filter.FilterType;
import com.renvato.telvavex.jike.match.filter.rule.FilterRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The filter screen leaves only the matches that pass; clearing shows them all again. */
@RunWith(RobolectricTestRunner.class)
public class MatchFilterTest extends MatchTestBase {

    /** Taps the grid cell with this name in the filter section at this index. */
    private static void tapItem(FilterMatchActivity screen, int section, String name) {
        GridView grid = ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(section).findViewById(R.id.gv_lottery_list);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
            if (name.contentEquals(cell.getText())) {
                grid.performItemClick(cell, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Taps a section's title, which selects or clears all of its items. */
    private static void tapTitle(FilterMatchActivity screen, int section) {
        ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(section).findViewById(R.id.title).performClick();
    }

    private static String count(FilterMatchActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_desc)).getText().toString();
    }

    @Test
    public void filterLeavesThePassingMatchesAndClearingShowsAll() {
        MainActivity main = openMatchTab();
        MatchListFragment notStarted = page(main, 0);
        waitFor(() -> loaded(notStarted) && rows(notStarted).contains("瓦伦西亚"));
        List<String> all = rows(notStarted);

        notStarted.startMatchFilter();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FilterMatchActivity.class.getName(), intent.getComponent().getClassName());
        FilterMatchActivity screen = Robolectric.buildActivity(FilterMatchActivity.class, intent).setup().get();

        // leagues: clear all, then pick 西甲
        tapTitle(screen, 1);
        tapItem(screen, 1, "西甲");
        waitFor(() -> count(screen).equals("共2场比赛"));
        screen.findViewById(R.id.ok).performClick();
        assertTrue(screen.isFinishing());
        waitFor(() -> !rows(notStarted).contains("热刺"));
        assertEquals(Arrays.asList(day(0) + " " + weekDay(0), "马竞", day(2) + " " + weekDay(2), "瓦伦西亚"), rows(notStarted));

        // a filter that leaves none is refused: no type selected
        notStarted.startMatchFilter();
        ActivityController<FilterMatchActivity> reopened = Robolectric.buildActivity(FilterMatchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // turning the phone rebuilds the screen, which keeps the filter in force
        reopened.recreate();
        FilterMatchActivity again = reopened.get();
        waitFor(() -> count(again).equals("共2场比赛"));
        tapTitle(again, 0);
        waitFor(() -> count(again).equals("共0场比赛"));
        again.findViewById(R.id.ok).performClick();
        assertFalse(again.isFinishing());
        assertEquals("请选择至少1场比赛的筛选条件", ShadowToast.getTextOfLatestToast());
        assertEquals(4, rows(notStarted).size());

        // 重置 clears the filters: the list shows all its matches again
        waitFor(() -> true); // ButterKnife lets the next click through once the looper ran
        again.findViewById(R.id.reset).performClick();
        waitFor(() -> rows(notStarted).size() == all.size());
        assertEquals(all, rows(notStarted));
    }

    /** The matches of the not-started list that pass the rule, by home team. */
    private static List<String> passing(MatchListFragment list, FilterRule rule) {
        List<String> out = new ArrayList<>();
        for (MultiItemEntity row : list.adapter.getData()) {
            if (row instanceof TicketInfo && rule.filter((TicketInfo) row)) out.add(((TicketInfo) row).getMatch().homeTeamName);
        }
        return out;
    }

    @Test
    public void typeAndAlgorithmRules() {
        MatchListFragment notStarted = page(openMatchTab(), 0);
        waitFor(() -> loaded(notStarted) && rows(notStarted).contains("瓦伦西亚"));

        FilterType type = new FilterType();
        type.getData().get(1).isSelect = false; // 提点
        type.getData().get(2).isSelect = false; // 推荐
        assertEquals(Arrays.asList("马竞", "勒沃库森"), passing(notStarted, type.getFilterRule()));
        type.getData().get(0).isSelect = false; // nothing selected: no match passes
        assertEquals(new ArrayList<String>(), passing(notStarted, type.getFilterRule()));

        FilterAlgorithm algorithm = new FilterAlgorithm();
        for (int i = 0; i < algorithm.getData().size(); i++) {
            algorithm.getData().get(i).isSelect = algorithm.getData().get(i).name.equals("初盘算法");
        }
        // "初盘算法 (单)" counts as 初盘算法; matches without an author never pass
        assertEquals(Arrays.asList("勒沃库森"), passing(notStarted, algorithm.getFilterRule()));
    }
}
