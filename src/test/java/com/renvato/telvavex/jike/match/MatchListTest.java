package com.renvato.telvavex.jike.match;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.Match;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match tab of MainActivity lists the stand-in's matches by day; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MatchListTest extends MatchTestBase {

    @Test
    public void matchTabListsDaysAndRowsOpenTheirDetail() {
        MainActivity main = openMatchTab();
        MatchListFragment notStarted = page(main, 0);
        waitFor(() -> loaded(notStarted) && rows(notStarted).contains("瓦伦西亚"));

        List<String> rows = rows(notStarted);
        // today's matches not started yet, then one section a day up to the last day with matches
        assertTrue(rows.toString(), rows.indexOf("马竞") < rows.indexOf("北京国安"));
        assertTrue(rows.toString(), rows.indexOf("北京国安") < rows.indexOf(day(1) + " " + weekDay(1)));
        assertEquals(rows.toString(), rows.indexOf(day(2) + " " + weekDay(2)) + 1, rows.indexOf("那不勒斯"));
        assertEquals("瓦伦西亚", rows.get(rows.size() - 1));

        View football = rowView(notStarted, "马竞");
        assertEquals("马竞", ((TextView) football.findViewById(R.id.tv_home_team_name)).getText().toString());
        football.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7009, (int) ((Match) detail.getSerializableExtra(MatchDetailActivity.EXTRA_MATCH)).dataId);

        // a basketball row opens the basketball module's detail through its match area
        rowView(notStarted, "马刺").findViewById(R.id.match_container).performClick();
        Intent basketball = shadowOf(main).getNextStartedActivity();
        assertEquals(com.telvavex.basketballmodule.match.detail.MatchDetailActivity.class.getName(), basketball.getComponent().getClassName());
        assertEquals("20112", basketball.getStringExtra("data_id")); // a match of the basketball module's data
        // which finds it there
        ActivityController<?> basketballDetail = Robolectric.buildActivity(
                com.telvavex.basketballmodule.match.detail.MatchDetailActivity.class, basketball).setup();
        opened.add(basketballDetail);
        TextView home = basketballDetail.get().findViewById(com.telvavex.basketballmodule.R.id.tv_home_team_name);
        waitFor(() -> "马刺".contentEquals(home.getText()));

        // the other page holds the matches being played and yesterday's results
        MatchListFragment started = page(main, 1);
        waitFor(() -> loaded(started) && rows(started).contains("上海海港"));
        rows = rows(started);
        assertTrue(rows.toString(), rows.contains("曼城") && rows.contains("巴黎圣日耳曼"));
        assertEquals(rows.toString(), rows.indexOf(day(-1) + " " + weekDay(-1)) + 1, rows.indexOf("拜仁"));
    }
}
