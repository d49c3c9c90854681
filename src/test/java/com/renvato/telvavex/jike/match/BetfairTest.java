/*
 * Opens a match detail for 马竞 and drives the betfair page under its 赔率 tab. It checks the data
 * lists and their explanation screen, then the trend chart for a user recorded as having bought
 * it. Last comes the buy path, first for a guest and then for a user with nothing to pay with.
 * betfair turns to the odds tab's betfair page and waits until the wanted screen is visible. shown
 * finds that screen by walking two levels of child fragment managers. Started activities are not
 * run: the test reads their Intent, and builds BetfairInfoActivity itself.
 */
package com.renvato.telvavex.jike.match;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.BetfairContainerFragment;
import com.renvato.telvavex.jike.match.betfair.betfairInfo.BetfairInfoActivity;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.data.BetfairDataFragment;
import com.renvato.telvavex.jike.match.betfair.dataandtrendchart.trendchart.BetfairTrendChartFragment;
import com.renvato.telvavex.jike.match.betfair.freeorbuy.FreeOrBuyFragment;
import com.renvato.telvavex.jike.pay.PayDialog;
import com.renvato.telvavex.jike.pay.RechargeViewPagerActivity;
import com.renvato.telvavex.jike.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import host.StandInUsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The odds tab's betfair page: the exchange's money, the paid trend chart, and the explanations. */
@RunWith(RobolectricTestRunner.class)
public class BetfairTest extends MatchDetailTestBase {

    /** The betfair page of the odds tab, showing the screen of this class once it is there. */
    static <T extends Fragment> T betfair(MatchDetailActivity detail, Class<T> screen) {
        // The returned fragment is discarded; the wanted screen is then looked up afresh inside
        // the container.
        page((MatchDetailOddsFragment) tab(detail, "赔率"), 1, Fragment.class);
        // A one-element array lets the lambda keep the fragment it found. The cast is unchecked,
        // and only instances of screen are stored in it.
        T[] found = (T[]) new Fragment[1];
        waitFor(() -> (found[0] = shown(detail, screen)) != null);
        return found[0];
    }

    /**
     * Gives null when no such screen is shown yet, which the wait in betfair treats as a reason to
     * keep waiting.
     */
    static <T extends Fragment> T shown(MatchDetailActivity detail, Class<T> screen) {
        // the container puts its screens into its own fragments
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof BetfairContainerFragment) {
                    for (Fragment shown : child.getChildFragmentManager().getFragments()) {
                        // A screen that is added but hidden, or whose view is not yet created,
                        // does not count as shown.
                        if (screen.isInstance(shown) && !shown.isHidden() && shown.getView() != null) return screen.cast(shown);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Throws if root has no view with this id or the view has no adapter.
     */
    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void betfairDataAndItsExplanations() {
        MatchDetailActivity detail = openDetail(0, "马竞");
        View data = betfair(detail, BetfairDataFragment.class).getView();
        // The lists fill asynchronously; the wait ends at the first non-empty main list.
        waitFor(() -> count(data, R.id.recyclerView) > 0);
        assertEquals(3, count(data, R.id.recyclerView)); // 胜 平 负
        assertEquals(2, count(data, R.id.recyclerView2)); // 大球 小球
        assertNotNull(findText(data, "胜"));

        data.findViewById(R.id.iv_info).performClick();
        Intent info = shadowOf(detail).getNextStartedActivity();
        // The explanation activity is built from the Intent the tap started, and its controller is
        // added to opened.
        ActivityController<BetfairInfoActivity> controller = Robolectric.buildActivity(BetfairInfoActivity.class, info).setup();
        opened.add(controller);
        ViewPager pager = controller.get().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("必发数据", pager.getAdapter().getPageTitle(0));
        // The first page, 必发数据, is the one shown on open.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(text(controller.get().getWindow().getDecorView(), R.id.tv_totalvolume).startsWith("成交总量"));
    }

    @Test
    public void trendChartIsForThoseWhoBoughtIt() {
        // Recorded before logIn and openDetail, so the first load already finds the purchase.
        StandInUsers.bought("10001", "match_payout", 7009, "马竞 VS 毕尔巴鄂 盈指走势图", 500, "2018-06-29 22:05:00");
        logIn("10001", "tk-10001-5f2c9a"); // bought this match's chart before
        MatchDetailActivity detail = openDetail(0, "马竞");
        betfair(detail, BetfairDataFragment.class).getView().findViewById(R.id.ll_trendchart).performClick();
        // The tap replaces the data screen, so betfair waits again, this time for the chart
        // screen.
        View chart = betfair(detail, BetfairTrendChartFragment.class).getView();
        // tv_time_data stays empty until the chart's data is bound, so it marks the load.
        waitFor(() -> !text(chart, R.id.tv_time_data).isEmpty());
        assertEquals(View.VISIBLE, chart.findViewById(R.id.ll_linechartcontain).getVisibility());
        // The win figure is a whole number, possibly negative: -120 and 35 match, 3.5 does not.
        assertTrue(text(chart, R.id.tv_win_data).matches("-?\\d+"));
    }

    @Test
    public void buyingTheChartAsksForLoginAndWithoutMoneyStaysUnpaid() {
        // nobody logged in: the chart is refused and the page offers to buy it, which needs a login
        MatchDetailActivity detail = openDetail(0, "马竞");
        betfair(detail, BetfairDataFragment.class).getView().findViewById(R.id.ll_trendchart).performClick();
        FreeOrBuyFragment buy = betfair(detail, FreeOrBuyFragment.class);
        buy.getView().findViewById(R.id.tv_free_or_buy).performClick();
        // The guest's tap only starts LoginActivity; the buy screen stays where it was.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        logIn("10002", "tk-10002-81d4e0"); // a wallet of 0
        idle(); // ButterKnife takes one click a frame
        buy.getView().findViewById(R.id.tv_free_or_buy).performClick();
        // The pay dialog follows an asynchronous step, so the latest dialog is polled until it is
        // a PayDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        assertFalse(pay.findViewById(R.id.btn_ok).isEnabled()); // only a recharge can pay for it

        // With the pay button disabled, pay_area is the way on, to the recharge screen.
        pay.findViewById(R.id.pay_area).performClick();
        Intent recharge = shadowOf(detail).getNextStartedActivity();
        assertEquals(RechargeViewPagerActivity.class.getName(), recharge.getComponent().getClassName());
        idle();
        // After the looper runs, the buy screen is still shown and no chart screen is, so nothing
        // was bought.
        assertNotNull(shown(detail, FreeOrBuyFragment.class));
        assertNull(shown(detail, BetfairTrendChartFragment.class));
    }
}
