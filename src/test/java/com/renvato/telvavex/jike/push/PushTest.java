/*
 * Checks the message and click handlers that PushAgent holds, calling them directly with
 * hand-built UMessage objects. A custom message's JSON fields are stored in the default
 * SharedPreferences under keys that start with the current user's id. Nothing is stored when no
 * user is logged in or the JSON is malformed. Clicking a notification opens the activity its
 * message names, or LauncherActivity when that name does not match a screen.
 */
package com.renvato.telvavex.jike.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.renvato.telvavex.jike.LauncherActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.WebViewActivity;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.data.UserResult;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The handlers and the preferences are all reached through this Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    /**
     * User 10002's id becomes the prefix of every stored key.
     */
    private static void logIn() {
        UserResult.Data data = new UserResult.Data();
        data.userid = "10002";
        data.key = "tk-10002-81d4e0";
        User.changeCurrentUser(data, "13911112222");
    }

    private Map<String, ?> deliverCustom(String custom) {
        UMessage msg = new UMessage();
        msg.custom = custom;
        // The handler is called directly, and idling afterwards finishes any work it posted before
        // the preferences are read.
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, msg);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns every stored preference, so tests can check for keys by name.
        return PreferenceManager.getDefaultSharedPreferences(app).getAll();
    }

    private Intent click(String activity, String url) {
        UMessage msg = new UMessage();
        msg.activity = activity;
        // The page address travels in the message's extra under "url".
        msg.extra.put("url", url);
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        // The started intent is recorded on the application's shadow, not launched.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void customMessageIsStoredForTheLoggedInUser() {
        logIn();
        Map<String, ?> stored = deliverCustom("{\"activity\":\".WebViewActivity\",\"count\":3,\"img_url\":\"http://127.0.0.1/a.png\",\"expire_time\":\"2019-08-01 00:00:00\"}");
        // Keys take the form "<userid>_CustomMessage_<field>", so a count of 3 for user 10002 is
        // stored under "10002_CustomMessage_count" as an integer.
        assertEquals(3, stored.get("10002_CustomMessage_count"));
        assertEquals(".WebViewActivity", stored.get("10002_CustomMessage_activity"));
        assertEquals("2019-08-01 00:00:00", stored.get("10002_CustomMessage_expire_time"));
    }

    @Test
    public void nothingIsStoredWithNobodyLoggedInOrForBadJson() {
        User.logOut();
        // With no user logged in, the key would start with "null", and no such key is stored.
        assertFalse(deliverCustom("{\"count\":3}").containsKey("null_CustomMessage_count"));
        logIn();
        // Truncated JSON does not parse, so nothing is stored for it.
        assertFalse(deliverCustom("{\"count\":").containsKey("10002_CustomMessage_count"));
    }

    @Test
    public void notificationClickOpensTheScreenItNames() {
        // The activity name begins with a dot, and it resolves to WebViewActivity.
        Intent next = click(".WebViewActivity", URL.WITHDRAW);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // The web view loads the URL carried in the message's extra.
        assertEquals(URL.WITHDRAW, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void clickNamingAnUnknownScreenOpensTheApp() {
        // A name that matches no activity falls back to LauncherActivity.
        assertEquals(LauncherActivity.class.getName(), click(".NoSuchActivity", URL.WITHDRAW).getComponent().getClassName());
    }
}
