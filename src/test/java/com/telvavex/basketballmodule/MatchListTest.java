/*
 * Robolectric test of the home screen's two match lists, upcoming and started. Each list is
 * checked for its rows in order, with a day header before each day's matches, and for the labels
 * its rows show.
 */
package com.telvavex.basketballmodule;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The home's two lists, each grouped under its day headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchListTest extends BasketballTestBase {

    @Test
    public void homeListsComingAndStartedMatchesUnderDayHeaders() {
        MainActivity main = openMain();
        // getSupportActionBar is null because the activity's theme provides no action bar.
        assertNull(main.getSupportActionBar()); // its own NoActionBar theme, as declared
        RecyclerView coming = list(main, 0);
        RecyclerView started = list(main, 1);
        // The lists fill in only after their data arrives, so it waits until both have rows before
        // reading them.
        waitFor(() -> rows(coming).size() > 0 && rows(started).size() > 0);

        // 未开赛: earliest day first
        assertEquals(Arrays.asList(day(1), "火箭@马刺", "灰熊@鹈鹕", "埃菲斯@摩纳哥",
                day(2), "堪萨斯@肯塔基", "天空@水星"), describe(coming));
        // 已开赛: latest day first, today's match still playing
        assertEquals(Arrays.asList(day(0), "尼克斯@公牛",
                day(-1), "掘金@太阳", "快船@独行侠", "自由人@火花", "费内巴切@奥林匹亚",
                day(-2), "雄鹿@热火", "风暴@王牌",
                day(-3), "凯尔特人@76人", "杜克@北卡",
                day(-4), "湖人@勇士", "皇马@巴萨"), describe(started));
        // Rows not yet started show "VS" and a deadline time, and a match under way shows "正在进行".
        assertNotNull(findText(coming, "VS"));
        assertNotNull(findText(coming, "08:00 截止"));
        assertNotNull(findText(started, "正在进行"));
    }
}
