/*
 * Checks what a tap on a row of an expert's ticket list leads to, using the helpers of
 * ForecastTestBase. An ended ticket opens GameDetailActivity, where a dialog filters the game list
 * and a pull reloads it. An open ticket asks a guest to log in. An open paid ticket, once a user
 * is logged in, starts an order instead of any activity. Each click goes to a bound view holder,
 * so a row off screen is scrolled to and the looper idled first.
 */
package com.renvato.telvavex.jike.forecast;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.GameDetailActivity;
import com.renvato.telvavex.jike.match.GameDetailAdapter;
import com.renvato.telvavex.jike.match.TicketAdapter;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.pay.CreateOrderLoadingDialog;
import com.renvato.telvavex.jike.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/** 方案详情: a ticket row of an expert's page opens the ticket's games, which the filter narrows. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest extends ForecastTestBase {

    @Test
    public void aTicketRowOpensItsGamesAndTheFilterNarrowsThem() {
        login("10001");
        AlgorithmActivity page = openExpert("黄金赔率", "黄金赔率", false);
        // 方案推荐 (after 文章分析): the open ticket 8002, the history section, the ended 8001
        RecyclerView list = tickets(page, 1, 3);
        // Checks that row 2 is ticket 8001 before clicking it, so a change in the row order fails
        // here rather than as a wrong detail screen later.
        assertEquals(8001, (int) ((TicketInfo) ((TicketAdapter) list.getAdapter()).getItem(2)).id);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // is scrolled and idled before the click.
        list.scrollToPosition(2);
        idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent games = nextStarted(page);
        assertEquals(GameDetailActivity.class.getName(), games.getComponent().getClassName());

        GameDetailActivity detail = open(GameDetailActivity.class, games);
        RecyclerView gameList = detail.findViewById(R.id.recyclerView);
        // The games arrive asynchronously; the header and count checks below need all three loaded
        // first.
        waitFor(() -> gameList.getAdapter().getItemCount() == 3);
        assertEquals("黄金赔率", text(detail, R.id.author));
        assertEquals(3, gameList.getAdapter().getItemCount());
        assertEquals("2串1(3注)", text(detail, R.id.forecast_type));

        // 未中: two of the three pairs missed (国际米兰 drew)
        detail.findViewById(R.id.filter_spinner).performClick();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The position argument, 3, picks the fourth option, 未中; getChildAt(3) only supplies the
        // view argument.
        options.performItemClick(options.getChildAt(3), 3, 3);
        idle();
        assertEquals("未中", text(detail, R.id.filter_type));
        assertEquals(2, gameList.getAdapter().getItemCount());

        // a pull to refresh reloads the games and keeps the filter
        GameDetailAdapter adapter = (GameDetailAdapter) gameList.getAdapter();
        // Holds the first item by reference; the wait below ends only when the reload has put a
        // different object in its place.
        Object before = adapter.getItem(0);
        SwipeRefreshLayout swipe = detail.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(() -> adapter.getItem(0) != before);
        // Still 2 and not 3, so the reloaded games went through the 未中 filter again.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void anOpenTicketAsksForLoginWhenNobodyIsLoggedIn() {
        AlgorithmActivity page = openExpert("lengmen", "冷门猎手", false);
        // The list has a single row, so row 0 is already laid out and needs no scroll.
        tickets(page, 1, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录后才可以查看预测信息", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button leads on to LoginActivity; idle runs the main looper's pending tasks
        // before the started Intent is read.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void aPaidTicketAsksForLoginThenOffersThePurchase() {
        AlgorithmActivity page = openExpert("黄金赔率", "黄金赔率", false);
        RecyclerView list = tickets(page, 1, 3); // the open paid ticket 8002 first
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // A paid ticket has its own prompt text, different from the one for an open free ticket.
        assertEquals("登录后才可以查看付费信息", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

        // logged in, the row starts the purchase (an order for it) instead of opening the ticket
        login("10001");
        // The same view holder is clicked again after login, without rebinding the list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreateOrderLoadingDialog);
        // nextStarted gives null: this click started no activity, only the order dialog.
        assertNull(nextStarted(page));
    }
}
