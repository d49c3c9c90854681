package com.renvato.telvavex.jike.forecast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ListView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.GameDetailActivity;
import com.renvato.telvavex.jike.match.TicketAdapter;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** 方案详情: a ticket row of an expert's page opens the ticket's games, which the filter narrows. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest extends ForecastTestBase {

    @Test
    public void aTicketRowOpensItsGamesAndTheFilterNarrowsThem() {
        login("10001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlgorithmActivity.start(host, "黄金赔率", "黄金赔率");
        AlgorithmActivity page = open(AlgorithmActivity.class, nextStarted(host));
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // 方案推荐, after 文章分析 for an expert with articles
            Fragment tickets = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
            list[0] = tickets == null || tickets.getView() == null ? null : tickets.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter().getItemCount() == 3;
        });
        // the open ticket 8002, the history section, then 8001, ended, two of three over three matches
        TicketAdapter adapter = (TicketAdapter) list[0].getAdapter();
        assertEquals(8001, (int) ((TicketInfo) adapter.getItem(2)).id);
        list[0].scrollToPosition(2);
        idle();
        list[0].findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent games = nextStarted(page);
        assertEquals(GameDetailActivity.class.getName(), games.getComponent().getClassName());

        GameDetailActivity detail = open(GameDetailActivity.class, games);
        RecyclerView gameList = detail.findViewById(R.id.recyclerView);
        waitFor(() -> gameList.getAdapter().getItemCount() == 3);
        assertEquals("黄金赔率", text(detail, R.id.author));
        assertEquals(3, gameList.getAdapter().getItemCount());
        assertEquals("2串1(3注)", text(detail, R.id.forecast_type));

        // 未中: two of the three pairs missed (国际米兰 drew)
        detail.findViewById(R.id.filter_spinner).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(R.id.listView);
        options.performItemClick(options.getChildAt(3), 3, 3);
        idle();
        assertEquals("未中", text(detail, R.id.filter_type));
        assertEquals(2, gameList.getAdapter().getItemCount());
    }

    @Test
    public void anOpenTicketAsksForLoginWhenNobodyIsLoggedIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlgorithmActivity.start(host, "lengmen", "冷门猎手");
        AlgorithmActivity page = open(AlgorithmActivity.class, nextStarted(host));
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            Fragment tickets = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
            list[0] = tickets == null || tickets.getView() == null ? null : tickets.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter().getItemCount() == 1;
        });
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录后才可以查看预测信息", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }
}
