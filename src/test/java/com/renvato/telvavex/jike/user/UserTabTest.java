/*
 * Checks MainActivity's user tab. Before login it shows a login form; after login it shows the
 * user's nickname and wallet balance, and it reloads the balance when a FinishEvent for the
 * recharge page is posted on EventBus. Its rows open the followed-matches and recommend screens. A
 * second test logs in on a separate LoginActivity while MainActivity is stopped, with a subscriber
 * collecting SubscriberExceptionEvent to show no handler threw. It then resumes MainActivity and
 * expects the logged-in name.
 */
package com.renvato.telvavex.jike.user;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.WebViewFragment;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.user.recommend.mvp.RecommendActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.StandInUsers;
import standin.UserRoutes;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends UserScreens {

    @Test
    public void theTabAsksToLogInThenShowsTheUserAndBalance() {
        // The wallet amount is stored in hundredths and shown in whole units: 128800 appears as
        // 1288, and 5000 below appears as 50.
        StandInUsers.setWallet("10004", 128800);
        MainActivity main = userTab();
        type(main, R.id.loginPhone, "13800138000");
        type(main, R.id.loginPassword, "123456");
        main.findViewById(R.id.loginBtnSubmit).performClick();
        // tv_wallet only exists once the tab has replaced its login form with the user view, so
        // null is checked first.
        waitUntil(() -> main.findViewById(R.id.tv_wallet) != null
                && "1288".equals(((TextView) main.findViewById(R.id.tv_wallet)).getText().toString()));
        assertEquals("竞彩老李", ((TextView) main.findViewById(R.id.tv_login)).getText().toString());

        // closing the charge page reloads the balance
        JsonObject standIn = UserRoutes.userByPhone(api, "13800138000");
        // The server record is edited in place and its old value is put back afterwards, so later
        // tests in this class see the original balance.
        JsonElement wallet = standIn.get("wallet_amount");
        standIn.addProperty("wallet_amount", 5000);
        // Posts the same event the web screen sends when the recharge page closes, which makes the
        // tab fetch the balance again.
        EventBus.getDefault().post(new WebViewFragment.FinishEvent(URL.RECHARGE));
        waitUntil(() -> "50".equals(((TextView) main.findViewById(R.id.tv_wallet)).getText().toString()));
        standIn.add("wallet_amount", wallet);

        main.findViewById(R.id.option_attention_match).performClick();
        // next() asserts that the started Intent targets that screen, and idle() flushes pending
        // main-thread work before the second click.
        next(MyAttentionMatchActivity.class);
        idle();
        main.findViewById(R.id.iv_recommend).performClick();
        next(RecommendActivity.class);
    }

    /** Collects what EventBus reports when a subscriber fails. */
    public static class FailingSubscribers {
        /**
         * Holds every SubscriberExceptionEvent that EventBus reports while this object is
         * registered.
         */
        final List<SubscriberExceptionEvent> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(SubscriberExceptionEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void aLogInOnAnotherScreenIsShownOnReturnWithoutAFailingHandler() {
        FailingSubscribers failures = new FailingSubscribers();
        EventBus.getDefault().register(failures);
        // Built with its own controller instead of open(), so the test can stop it, save its state
        // and resume it by hand.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_user).performClick();
        idle();
        // Leaves MainActivity stopped in the background, with saved state, while another screen
        // performs the login.
        controller.pause().stop().saveInstanceState(new Bundle());

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.loginPhone, "13800138000");
        type(login, R.id.loginPassword, "123456");
        login.findViewById(R.id.loginBtnSubmit).performClick();
        waitUntil(login::isFinishing);
        // EventBus posts a SubscriberExceptionEvent when a subscriber throws, so an empty list
        // means no subscriber failed during the login.
        EventBus.getDefault().unregister(failures);
        assertEquals(0, failures.seen.size());

        // The name must appear after resuming, even though the login happened while the tab was
        // stopped.
        controller.start().resume();
        waitUntil(() -> main.findViewById(R.id.tv_login) != null
                && "竞彩老李".equals(((TextView) main.findViewById(R.id.tv_login)).getText().toString()));
        // Destroyed here because this controller is not in the list that closeScreens walks.
        controller.pause().stop().destroy();
    }
}
