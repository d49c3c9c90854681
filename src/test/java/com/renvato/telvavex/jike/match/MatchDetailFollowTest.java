/*
 * Opens the detail of the not-started 马竞 match, goes to the price page of the 赔率 tab and waits for
 * its odds to fill. It picks the first result cell and taps save while logged out, which starts
 * LoginActivity. It then logs a user in directly and saves again, expecting the success toast and
 * a follow stored on the server. The pick must be deselected afterwards.
 */
package com.renvato.telvavex.jike.match;

import android.content.Intent;
import android.view.View;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.MatchRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Picks of the odds tab are followed with the save button, by a logged-in user only. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailFollowTest extends MatchDetailTestBase {

    @Test
    public void followingPicksAsksForLoginThenFollowsThem() {
        MatchDetailActivity detail = openDetail(0, "马竞");
        MatchDetailOddsFragment odds = (MatchDetailOddsFragment) tab(detail, "赔率");
        MatchDetailOddsPriceFragment price = page(odds, 0, MatchDetailOddsPriceFragment.class);
        // The first child of the btn_spf_s cell holds its odds, which are empty until the prices
        // load.
        waitFor(() -> !text(price.getView(), R.id.btn_spf_s, 0).isEmpty());
        assertEquals("1.75", text(price.getView(), R.id.btn_spf_s, 0));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_save).getVisibility());

        price.getView().findViewById(R.id.btn_spf_s).performClick();
        detail.findViewById(R.id.btn_save).performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // logIn sets the static User directly, so the login screen started above is never built.
        logIn("10001", "tk-10001-5f2c9a");
        detail.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "添加关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加关注成功", ShadowToast.getTextOfLatestToast());
        // The follow stored for user 10001 has data_id 7009, which is the id of the 马竞 match
        // opened here.
        assertEquals("7009", MatchRoutes.follows(ApiServer.start(), "10001").get(0).get("data_id").getAsString());
        // the picks are cleared once followed
        assertFalse(price.getView().findViewById(R.id.btn_spf_s).isSelected());
    }
}
