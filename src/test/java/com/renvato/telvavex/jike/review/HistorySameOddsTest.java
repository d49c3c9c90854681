package com.renvato.telvavex.jike.review;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.review.data.Match;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.review.data.repository.ReviewDataModelImpl;
import com.renvato.telvavex.jike.review.history.HistorySameOddsActivity;
import com.renvato.telvavex.jike.review.list.rank.ReviewDataRankFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistorySameOddsTest {

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    /** Shows today's rank page and taps its first high-probability row (the home-win one). */
    private static HistorySameOddsActivity openFromRank() {
        ReviewData today = ReviewData.transform(new ReviewDataModelImpl().getReviewDataEntity(true, "").blockingFirst());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ReviewDataRankFragment.getInstance(today)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rank = host.findViewById(R.id.recyclerView);
        rank.measure(0, 0);
        rank.layout(0, 0, 1080, 1920);
        rank.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(HistorySameOddsActivity.class, intent).setup().get();
    }

    private static void waitFor(RecyclerView list) {
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void rankRowOpensTheMatchesWithTheSameOpeningOdds() {
        HistorySameOddsActivity activity = openFromRank();

        assertEquals("非让球", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("1.45（4胜）", ((TextView) activity.findViewById(R.id.tv_win_odds)).getText().toString());
        assertEquals("66.67%", ((TextView) activity.findViewById(R.id.tv_win_probability)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(list);
        // header, the six earlier matches opened at 1.45 / 3.80 / 5.60, footer
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void unknownMatchShowsTheServersMessage() {
        ReviewData today = ReviewData.transform(new ReviewDataModelImpl().getReviewDataEntity(false, "").blockingFirst());
        Match.Entity gone = today.getMatchList().get(0).getReviewDataDetailList().get(0).getMatchInfo();
        gone.setData_id(99999);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HistorySameOddsActivity.start(host, 278, gone);
        HistorySameOddsActivity activity = Robolectric.buildActivity(HistorySameOddsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals("比赛不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("让球(-1)", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
    }
}
