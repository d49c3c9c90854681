/*
 * Drives the same-odds history screen under Robolectric in two ways. One test taps the first row
 * of the review data's rank page and reads the screen that tap starts. The other starts the screen
 * directly with a match id the server does not know and checks the error toast. Both tests rely on
 * ReviewTestBase to open screens, lay out lists and wait for network answers on the main looper.
 */
package com.renvato.telvavex.jike.review;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.review.data.Match;
import com.renvato.telvavex.jike.review.data.ReviewData;
import com.renvato.telvavex.jike.review.data.repository.ReviewDataModelImpl;
import com.renvato.telvavex.jike.review.history.HistorySameOddsActivity;
import com.renvato.telvavex.jike.review.list.TodayReviewDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The matches opened at the same odds, as a row of the review data opens them. */
@RunWith(RobolectricTestRunner.class)
public class HistorySameOddsTest extends ReviewTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the intent most recently launched from activity and builds the target screen from it,
     * so it must follow the tap or start call that launched it.
     */
    private HistorySameOddsActivity openFrom(Activity activity) {
        return open(HistorySameOddsActivity.class, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rankRowOpensTheMatchesWithTheSameOpeningOdds() {
        TodayReviewDataActivity review = openReviewData();
        // the first high-probability row: today's highest home-win rate
        row((RecyclerView) page(review, 1).findViewById(R.id.recyclerView), 0).performClick();
        HistorySameOddsActivity activity = openFrom(review);

        assertEquals("非让球", text(activity, R.id.tv_type));
        assertEquals("1.45（4胜）", text(activity, R.id.tv_win_odds));
        // The header shows 4 wins out of 6 earlier matches at 1.45, which is 4 / 6 = 66.67% with
        // two decimals. The rank row showed the same ratio as 66%.
        assertEquals("66.67%", text(activity, R.id.tv_win_probability));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills only after the network answer arrives, so the wait comes before the count
        // is checked.
        waitFor(() -> count(list) > 0);
        // header, the six earlier matches opened at 1.45 / 3.80 / 5.60, footer
        assertEquals(8, count(list));
    }

    @Test
    public void unknownMatchShowsTheServersMessage() {
        TodayReviewDataActivity review = openReviewData();
        Match.Entity gone = ReviewData.transform(new ReviewDataModelImpl().getReviewDataEntity(false, "").blockingFirst())
                .getMatchList().get(0).getReviewDataDetailList().get(0).getMatchInfo();
        gone.setData_id(99999); // a match the server no longer has
        HistorySameOddsActivity.start(review, 278, gone);
        HistorySameOddsActivity activity = openFrom(review);
        // The toast comes from the asynchronous reply, so it is awaited rather than read at once.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("比赛不存在", ShadowToast.getTextOfLatestToast());
        // The header still shows the play type taken from the match passed in, even though the
        // server refused the lookup.
        assertEquals("让球(-1)", text(activity, R.id.tv_type));
    }
}
