/*
 * Checks that following a match depends on a logged-in user. With no user, a match row's prompt
 * opens LoginActivity, and the follow call fails with the server's login message. With a user, the
 * follow call returns code 0, and a match's remind tips can be read and parsed. Both tests change
 * User's static current user, so the first clears it before it starts and the second clears it
 * when it ends.
 */
package com.renvato.telvavex.jike.match;

import android.content.Intent;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.Remind;
import com.renvato.telvavex.jike.match.entity.result.RemindResult;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.user.LoginActivity;
import com.renvato.telvavex.jike.user.data.UserResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Following a match and its remind need a user; without one the list asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class MatchFollowTest extends MatchTestBase {

    /** The follow request as the detail's odds page sends it: one pick of 胜平负. */
    private static HashMap<String, Object> follow(int dataId) {
        HashMap<String, Object> pick = new HashMap<>();
        pick.put("data_id", dataId);
        pick.put("choice_type", "had");
        pick.put("choice_detail", "h,d");
        HashMap<String, Object> params = new HashMap<>();
        // The token is read when follow() is called, so the request carries whatever user is
        // current at that moment.
        params.put("token", User.getUserToken());
        params.put("action", "add");
        params.put("add_match_list", Collections.singletonList(pick));
        return params;
    }

    @Test
    public void withoutLoginTheListAsksToLogInAndFollowingIsRefused() {
        // Clears any user left behind, so the row shows the login prompt and not forecast content.
        User.logOut();
        MatchListFragment notStarted = page(openMatchTab(), 0);
        // The list must be fully loaded and hold the row before rowView can look up its position.
        waitFor(() -> loaded(notStarted) && rows(notStarted).contains("马竞"));

        TextView prompt = rowView(notStarted, "马竞").findViewById(R.id.no_forecast_content);
        assertEquals("登录\n查看", prompt.getText().toString());
        prompt.performClick();
        // Robolectric records the started intent and does not launch it, so the target can be
        // checked here.
        Intent login = shadowOf(notStarted.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        try {
            // blockingFirst rethrows the failure as a RuntimeException. fail() throws an
            // AssertionError, which the catch below does not swallow.
            Network.getTelvaVexApi().followMatch(follow(7009)).blockingFirst();
            fail("followed without a user");
        } catch (RuntimeException e) {
            // getErrorMessage pulls the server's message out of the failure.
            assertEquals("请先登录", HttpError.getErrorMessage(e));
        }
    }

    @Test
    public void aLoggedInUserFollowsAndReadsTheRemind() {
        UserResult.Data data = new UserResult.Data();
        data.userid = "10001";
        data.key = "tk-10001-5f2c9a";
        User.changeCurrentUser(data, "13800138001");

        // A code of 0 is the success result.
        assertEquals(0, Network.getTelvaVexApi().followMatch(follow(7009)).blockingFirst().code);

        // A one-slot array lets the lambda store the result, because captured locals must be
        // effectively final.
        RemindResult[] remind = new RemindResult[1];
        MatchHelper.getMatchRemindInfoById(7010).subscribe(result -> remind[0] = result);
        // The result may arrive on another thread, so this polls until it is set.
        waitFor(() -> remind[0] != null);
        Remind tips = remind[0].remindData.tips;
        // This is called before getTipsMaps so the map it reads has been filled.
        tips.initDataMap();
        assertEquals("<p>罗马三名主力停赛</p>", tips.getTipsMaps().get("比赛推荐"));
        // A single <p> paragraph yields a one-element list without the tags.
        assertEquals(Collections.singletonList("罗马三名主力停赛"), Remind.parseAndGetTipsList(tips.getTipsMaps().get("比赛推荐")));
        // Logging out keeps this user from leaking into later tests through User's static state.
        User.logOut();
    }
}
