/*
 * Opens LotteryActivity for a logged-in user and checks that the account named in the wallet
 * site's u_name cookie reaches the server, which records it for that user. open plays the
 * browser's part: it sets the cookie, fires onPageFinished, and idles the looper until the shared
 * preferences mark the user as linked. It then returns how many requests were sent. The second
 * test checks two things: a refused link leaves no mark, so the next open sends it again, and a
 * made link is not sent again.
 */
package com.renvato.telvavex.jike.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.Cookies;
import com.renvato.telvavex.jike.user.data.UserResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;
import standin.WebRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    /**
     * Kept from start so that open can count requests and WebRoutes can read the recorded links.
     */
    private static ApiServer api;

    @BeforeClass
    public static void startStandIn() {
        api = ApiServer.start();
    }

    /**
     * Makes this user current, with the token as key and a cookies map whose sessionid must later
     * appear among the page's cookies.
     */
    private static void logIn(String userId, String token, String session) {
        UserResult.Data data = new UserResult.Data();
        data.userid = userId;
        data.key = token;
        data.cookies = new Cookies();
        data.cookies.put("sessionid", session);
        User.changeCurrentUser(data, null);
    }

    /**
     * The per-user flag in the SP_LOTTERY_LINK preferences; false when it was never written.
     */
    private static boolean linkedHere(String userId) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(WebFragment.SP_LOTTERY_LINK, Context.MODE_PRIVATE)
                .getBoolean(userId, false);
    }

    /**
     * Opens the lottery page from its Intent; the wallet site, once its page has loaded, names the
     * signed-in account in the u_name cookie. Returns the number of requests the page sent.
     */
    private static int open(String walletName) throws InterruptedException {
        // Read before the activity is built, so the difference at the end counts only what this
        // open sent.
        int requests = api.server().getRequestCount();
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryActivity.class)).setup().get();
        WebView webView = lottery.findViewById(R.id.webView);
        String page = shadowOf(webView).getLastLoadedUrl();
        assertEquals(URL.YING_CAI_WANG + "?_om=1&cd=akwsag", page);
        // The session cookie must already be set for the page's URL by the time it loads.
        assertTrue(CookieManager.getInstance().getCookie(page).contains("sessionid="));
        CookieManager.getInstance().setCookie(page, "u_name=" + walletName);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page); // as the browser does when the page has loaded
        // Polls at most 50 times, 20 ms apart, about one second. It stops early once the flag is
        // set and otherwise returns without failing, so a refused link still yields a count.
        for (int i = 0; i < 50 && !linkedHere(User.getCurrentUser().getUserId()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return api.server().getRequestCount() - requests;
    }

    @Test
    public void lotteryPageLinksTheWalletAccountToTheUser() throws Exception {
        logIn("10001", "tk-10001-5f2c9a", "s10001a7");
        open("wang13800138001");
        assertEquals("wang13800138001", WebRoutes.links(api).get("10001"));
    }

    @Test
    public void aRefusedLinkIsTriedAgainNextTimeAndAMadeOneIsNotSentAgain() throws Exception {
        logIn("10002", "tk-10002-expired", "s10002c3");
        // One request goes out, yet no link is recorded for 10002.
        assertEquals(1, open("li13911112222"));
        assertNull(WebRoutes.links(api).get("10002"));
        // Same user and session, another token; the refusal left no flag, so this open sends the
        // link again.
        logIn("10002", "tk-10002-81d4e0", "s10002c3");
        open("li13911112222");
        assertEquals("li13911112222", WebRoutes.links(api).get("10002"));
        // The flag set by the last open means nothing is sent, so 0 requests.
        assertEquals(0, open("li13911112222"));
    }
}
