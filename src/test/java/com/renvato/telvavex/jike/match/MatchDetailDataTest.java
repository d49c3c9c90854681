package com.renvato.telvavex.jike.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvato.telvavex.jike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The data tab of a finished match: live events, line-ups, the league table, history and coming matches. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailDataTest extends MatchDetailTestBase {

    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void dataTabShowsEventsLineUpsTableAndHistory() {
        MatchDetailActivity detail = openDetail(1, "拜仁");
        MatchDetailDataFragment data = (MatchDetailDataFragment) tab(detail, "数据");
        // a match that has started opens on 赛况
        assertEquals("赛况", data.adapter.getPageTitle(0));

        View situation = page(data, 0, MatchDetailDataSituationFragment.class).getView();
        waitFor(() -> count(situation, R.id.eventRecyclerView) > 0);
        assertEquals(13, count(situation, R.id.eventRecyclerView)); // 3-1: goals, cards and substitutions by minute
        assertNotNull(findText(situation, "射正"));
        assertNotNull(findText(situation, "55%"));

        View lineUp = page(data, 1, MatchDetailDataLineUpFragment.class).getView();
        waitFor(() -> count(lineUp, R.id.homePlayerRecyclerView) > 0);
        assertEquals("4-3-3", text(lineUp, R.id.formation_home));
        assertEquals(14, count(lineUp, R.id.homePlayerRecyclerView)); // eleven, then the bench
        FootballPosition pitch = lineUp.findViewById(R.id.footballPosition);
        waitFor(() -> pitch.getChildCount() > 1);
        assertEquals(1 + 11 + 11, pitch.getChildCount()); // the referee and both teams' starters
        assertTrue(pitch.getChildAt(1) instanceof FootballPlayer);

        View table = page(data, 4, MatchDetailDataScoreFragment.class).getView();
        waitFor(() -> count(table, R.id.recyclerView) > 1); // one row is the empty view
        assertEquals("德甲积分榜", text(table, R.id.leagueTitle));
        assertEquals(7, count(table, R.id.recyclerView));

        View history = page(data, 3, MatchDetailDataDataFragment.class).getView();
        waitFor(() -> !text(history, R.id.tv_history_title).isEmpty() && !text(history, R.id.home_future_match).contains("未来0场"));
        assertTrue(text(history, R.id.tv_history_title).startsWith("历史交锋"));
        assertEquals(8, count(history, R.id.rv_history));
        assertEquals(10, count(history, R.id.rv_home_team_history));
        assertTrue(text(history, R.id.home_future_match).startsWith("拜仁未来"));

        // from 赛况 the pager dropped 积分's view; back on it, the new view loads again
        page(data, 0, MatchDetailDataSituationFragment.class);
        View again = page(data, 4, MatchDetailDataScoreFragment.class).getView();
        waitFor(() -> count(again, R.id.recyclerView) > 1);
        assertEquals(7, count(again, R.id.recyclerView));
    }
}
