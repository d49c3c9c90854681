/*
 * Checks that WebViewActivity, opened for URL.RECHARGE, loads the charge page with noheader=1 from
 * the ApiServer's host and port. The logged-in user's session cookie must be set for that page.
 * Destroying the screen must post a WebViewFragment.FinishEvent carrying the same URL. The test
 * instance subscribes to EventBus only around destruction and collects each event's URL in
 * finished.
 */
package com.renvato.telvavex.jike.web;

import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.WebViewActivity;
import com.renvato.telvavex.jike.WebViewActivityAutoBundle;
import com.renvato.telvavex.jike.WebViewFragment;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.Cookies;
import com.renvato.telvavex.jike.user.data.UserResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    /**
     * Filled by onEvent with each FinishEvent's URL, in arrival order.
     */
    private final List<String> finished = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    @Subscribe
    public void onEvent(WebViewFragment.FinishEvent event) {
        finished.add(event.getUrl());
    }

    @Test
    public void accountPageLoadsFromTheStandInWithTheUsersCookiesAndTellsWhenClosed() {
        // Logs a user in from a hand-built UserResult.Data, so its cookies are the ones the
        // WebView must carry.
        UserResult.Data data = new UserResult.Data();
        data.userid = "10001";
        data.key = "tk-10001-5f2c9a";
        data.cookies = new Cookies();
        data.cookies.put("sessionid", "s10001a7");
        User.changeCurrentUser(data, "13800138001");
        Application app = RuntimeEnvironment.getApplication();

        // WebViewActivityAutoBundle builds the Intent that carries the page key the activity
        // reads.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivityAutoBundle.builder(URL.RECHARGE).build(app)).setup();
        WebView webView = controller.get().findViewById(R.id.webView);
        String page = shadowOf(webView).getLastLoadedUrl();
        // Takes the server's root URL, so the expected address follows whatever host and port it
        // was given.
        okhttp3.HttpUrl root = ApiServer.start().server().url("/");
        assertEquals("http://" + root.host() + ":" + root.port() + "/account/user/charge?noheader=1", page);
        // The user's sessionid cookie must have been written to CookieManager for the loaded page.
        assertTrue(CookieManager.getInstance().getCookie(page).contains("sessionid=s10001a7"));

        // Registering only around destroy captures just the event sent on close, and unregistering
        // keeps this instance out of later posts.
        EventBus.getDefault().register(this);
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        assertEquals(URL.RECHARGE, finished.get(0));
    }
}
