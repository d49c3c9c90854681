/*
 * Opens the finished 国际米兰 match and checks that its 提点 tab fills with exactly one section, which
 * holds 比赛推荐. It also checks that the 方案 tab lists a single ticket.
 */
package com.renvato.telvavex.jike.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.renvato.telvavex.jike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The tips and the match's tickets. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTipsTest extends MatchDetailTestBase {

    /**
     * Counts the items held by the adapter of the RecyclerView with this id.
     */
    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void tipsAndTickets() {
        MatchDetailActivity detail = openDetail(1, "国际米兰");
        View tips = tab(detail, "提点").getView();
        LinearLayout sections = tips.findViewById(R.id.tips_container);
        // Sections are added after the tips load, so the container starts empty.
        waitFor(() -> sections.getChildCount() > 0);
        assertNotNull(findText(sections, "比赛推荐"));
        // Only one section is added, so the recommendation is the whole tab.
        assertEquals(1, sections.getChildCount());

        View game = tab(detail, "方案").getView();
        waitFor(() -> count(game, R.id.recyclerView) > 0);
        assertEquals(1, count(game, R.id.recyclerView)); // the ticket of 裁判算法 that holds this match
    }
}
