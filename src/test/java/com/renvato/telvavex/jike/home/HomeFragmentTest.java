/*
 * Starts MainActivity, takes the HomeFragment in fl_home, and checks the lists its header manager
 * fills and where each tap leads. homeOf waits until the header manager exists and its expert
 * adapter has rows, so every check after it reads loaded data. The second test switches the expert
 * tags. It checks which list the shared homeAuthorAdapter shows and which tag view is selected.
 */
package com.renvato.telvavex.jike.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import com.chad.library.adapter.base.BaseViewHolder;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.entity.Expert;
import com.renvato.telvavex.jike.home.samemonth.SameMonthStatisticsActivity;
import com.renvato.telvavex.jike.match.SingleMatchTicketAdapter;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    private static MainActivity startMain() {
        // setup takes the activity through create, start and resume, so the fragment and its views
        // exist when this returns.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static HomeFragment homeOf(MainActivity activity) {
        HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_home);
        // headerManager is checked for null before its adapter, since the wait may start before it
        // is assigned.
        HomeTestSupport.waitUntil(() -> fragment.headerManager != null && fragment.headerManager.homeAuthorAdapter.getItemCount() > 0);
        return fragment;
    }

    /**
     * Maps experts to their names so that a whole list compares as one string.
     */
    private static List<String> names(List<Expert> experts) {
        List<String> names = new ArrayList<>();
        for (Expert expert : experts) {
            names.add(expert.getName());
        }
        return names;
    }

    /** The home tab: header (experts, key ticket and matches, notices), the hot list, its taps. */
    @Test
    public void homeTabShowsTheHeaderAndTheHotListAndOpensItsScreens() {
        MainActivity activity = startMain();
        HomeFragment fragment = homeOf(activity);
        HomeHeaderViewManger header = fragment.headerManager;

        // the recommend tag starts selected: the new experts
        assertEquals("[老周看球, 亚盘先生, 新秀阿杰]", names(header.newExperts).toString());
        // The author adapter shows the three new experts above, one row each.
        assertEquals(3, header.homeAuthorAdapter.getItemCount());
        assertEquals(1, header.keyTicketAdapter.getItemCount());
        // three key matches still to start; the one that has ended is not among them
        assertEquals(3, header.keyMatchAdapter.getItemCount());
        assertEquals(View.VISIBLE, header.llHomepageNotice.getVisibility());
        assertEquals(6, header.mVfHomepageNotice.getChildCount());
        assertTrue(fragment.getRecyclerView().getAdapter().getItemCount() > 2);

        // a basketball row of the hot list opens the basketball detail
        SingleMatchTicketAdapter hot = (SingleMatchTicketAdapter) fragment.getRecyclerView().getAdapter();
        int row = 0;
        while (!"bk".equals(((TicketInfo) hot.getData().get(row)).play_type)) row++;
        // Builds a view holder of type 1 and binds it by hand instead of relying on layout; the
        // position adds getHeaderViewsCount because the adapter counts its header rows ahead of
        // the data.
        BaseViewHolder holder = hot.createViewHolder(fragment.getRecyclerView(), 1);
        hot.bindViewHolder(holder, row + hot.getHeaderViewsCount());
        holder.itemView.performClick();
        assertEquals(com.telvavex.basketballmodule.match.detail.MatchDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        header.keyTicketDesc.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.home_key_ticket_desc),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The prompt is closed before the header's next taps.
        dialog.dismiss();

        // This and the later taps follow earlier clicks, so they go through click, which idles the
        // looper after the click.
        HomeTestSupport.click(header.rlSameMonth);
        assertEquals(SameMonthStatisticsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // nobody logged in: the recommend entry asks for login
        HomeTestSupport.click(activity.findViewById(R.id.rl_tgzq));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        header.moreView.performClick();
        // moreView swaps the main screen: ll_match is shown and the home frame is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_match).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_home).getVisibility());
    }

    /** The top-five tag shows the five highest ranks, the recommend tag the new experts again. */
    @Test
    public void topFiveAndRecommendTagsSwitchTheExperts() {
        HomeHeaderViewManger header = homeOf(startMain()).headerManager;
        View topFive = header.getView().findViewById(R.id.tv_top_five_expert);
        View recommend = header.getView().findViewById(R.id.tv_recommend);

        // click idles after each tap, so the taps that follow are not dropped.
        HomeTestSupport.click(topFive);
        // The five experts come in rank order, highest first.
        assertEquals("[数据狐, 英超老炮, 冷门猎手, 北单小王子, 亚盘先生]", names(header.topFiveExperts).toString());
        assertEquals(5, header.homeAuthorAdapter.getItemCount());
        assertTrue(topFive.isSelected());
        assertFalse(recommend.isSelected());

        HomeTestSupport.click(recommend);
        // Back on the recommend tag, the adapter shows the three new experts again.
        assertEquals(3, header.homeAuthorAdapter.getItemCount());
        assertTrue(recommend.isSelected());
        assertFalse(topFive.isSelected());

        HomeTestSupport.click(recommend); // the tag already selected stays so
        assertTrue(recommend.isSelected());
    }
}
