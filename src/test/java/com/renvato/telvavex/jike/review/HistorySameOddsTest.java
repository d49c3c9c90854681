package com.renvato.telvavex.jike.review;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.review.data.Match;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.review.data.repository.ReviewDataModelImpl;
import com.renvato.telvavex.jike.review.history.HistorySameOddsActivity;
import com.renvato.telvavex.jike.review.list.rank.ReviewDataRankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the matches opened at the same odds, as a probability rank row opens them. */
@RunWith(RobolectricTestRunner.class)
public class HistorySameOddsTest extends ReviewTestBase {

    private static ReviewData today() {
        return ReviewData.transform(new ReviewDataModelImpl().getReviewDataEntity(false, "").blockingFirst());
    }

    private static String text(HistorySameOddsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static HistorySameOddsActivity open(FragmentActivity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(HistorySameOddsActivity.class, intent).setup().get();
    }

    @Test
    public void rankRowOpensTheMatchesWithTheSameOpeningOdds() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ReviewDataRankFragment.getInstance(today())).commitNow();
        waitFor(() -> true);
        // the first high-probability row: today's highest home-win rate
        row((RecyclerView) host.findViewById(R.id.recyclerView), 0).performClick();
        HistorySameOddsActivity activity = open(host);

        assertEquals("非让球", text(activity, R.id.tv_type));
        assertEquals("1.45（4胜）", text(activity, R.id.tv_win_odds));
        assertEquals("66.67%", text(activity, R.id.tv_win_probability));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) > 0);
        // header, the six earlier matches opened at 1.45 / 3.80 / 5.60, footer
        assertEquals(8, count(list));
    }

    @Test
    public void unknownMatchShowsTheServersMessage() {
        Match.Entity gone = today().getMatchList().get(0).getReviewDataDetailList().get(0).getMatchInfo();
        gone.setData_id(99999);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HistorySameOddsActivity.start(host, 278, gone);
        HistorySameOddsActivity activity = open(host);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("比赛不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("让球(-1)", text(activity, R.id.tv_type));
    }
}
