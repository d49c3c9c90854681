/*
 * Opens AlgorithmActivity through ForecastTestBase.openExpert in the forms its callers use, and
 * checks the header and the two tab titles each form builds. openAs waits until the pager has an
 * adapter, which these tests take as the sign that the header arrived. Other tests check three
 * things: closing the page unregisters its headerHolder from EventBus, an expert without tickets
 * shows the empty view rather than the error view, and a header error leaves the pager without an
 * adapter.
 */
package com.renvato.telvavex.jike.forecast;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** 专家页: its header and two tabs, opened in each form its callers use. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmActivityTest extends ForecastTestBase {

    private AlgorithmActivity openAs(String type, String title, boolean isArticle) {
        AlgorithmActivity page = openExpert(type, title, isArticle);
        // Without this wait, tabs would call getTabAt on a layout that has no tabs yet.
        waitFor(() -> ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter() != null);
        return page;
    }

    private static String tabs(AlgorithmActivity page) {
        TabLayout tabs = page.findViewById(R.id.tabs);
        // Joins the first two tab titles with "|" so that one assert checks both titles and their
        // order.
        return tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText();
    }

    @Test
    public void eachCallersFormOpensTheExpertsHeaderAndTabs() {
        // an expert row (type, name), a ticket's author (its single-match form), an article column
        AlgorithmActivity fromList = openAs("beidan", "北单小王子", false);
        assertEquals("北单小王子", text(fromList, R.id.tv_tool_bar_expert_name));
        assertEquals("介绍：北单玩家出身，擅长小球和平局。", text(fromList, R.id.tv_desc));
        assertEquals("方案推荐|单场推荐", tabs(fromList));

        // The type here carries a suffix, and the toolbar name is expected to show it dropped.
        AlgorithmActivity fromTicket = openAs("初盘算法 (单)", "初盘算法 (单)", false);
        assertEquals("初盘算法", text(fromTicket, R.id.tv_tool_bar_expert_name));
        assertEquals("2连红", text(fromTicket, R.id.tv_recent_long_shoot));

        AlgorithmActivity fromColumn = openAs("黄金赔率", "黄金赔率", true);
        assertEquals("黄金赔率", text(fromColumn, R.id.author));
        assertEquals("文章分析|方案推荐", tabs(fromColumn));
    }

    @Test
    public void aClosedPagesHeaderNoLongerHearsFollowChanges() {
        AlgorithmActivity page = openAs("beidan", "北单小王子", false);
        // closeScreens is the base class's @After method, called early here so the page is
        // destroyed before the assertion.
        closeScreens();
        assertFalse(EventBus.getDefault().isRegistered(page.headerHolder));
    }

    @Test
    public void anExpertWithoutTicketsOfATabShowsItEmptyNotFailed() {
        AlgorithmActivity page = openAs("laozhou", "老周看球", false);
        // The tab's fragment and its view exist only after the header built the pager, so each is
        // checked before the empty text is searched for.
        waitFor(() -> tab(page, 0) != null && tab(page, 0).getView() != null
                && shows(tab(page, 0).getView(), page.getString(R.string.view_empty)));
        assertFalse(shows(tab(page, 0).getView(), page.getString(R.string.view_error)));
    }

    private static boolean shows(View root, String text) {
        // isShown requires the view and every ancestor to be visible, so a hidden empty or error
        // view does not count.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return true;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aHeaderErrorLeavesTheTabsUnbuilt() {
        AlgorithmActivity page = openExpert("无名专家", "无名专家", false);
        // Waits for any toast, because on error the pager never gets an adapter and there is
        // nothing else to wait for.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有找到这位专家", ShadowToast.getTextOfLatestToast());
        assertNull(((ViewPager) page.findViewById(R.id.viewpager)).getAdapter());
    }
}
