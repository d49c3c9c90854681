/*
 * Sends feedback as a logged-in user and reads back the JSON bodies the server recorded for its
 * feedback route. An empty submit must set an error on the content field and send nothing. A
 * filled submit closes the screen. The body it sends must carry the text, app version, SDK level,
 * device model and the logged-in account's user id.
 */
package com.renvato.telvavex.jike.setting;

import android.os.Build;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.user.UserScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.UserRoutes;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends UserScreens {

    @Test
    public void feedbackIsSentWithVersionSdkAndModelAndAnEmptyTextIsRefused() {
        logIn("13800138000", "123456");
        FeedbackActivity feedback = open(FeedbackActivity.class); // as the user tab's 用户反馈 starts it
        List<JsonObject> received = UserRoutes.feedback(api);
        // The list size before any submit; the one accepted submit should append its body at
        // exactly this index.
        int before = received.size();

        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写有效信息", ((TextView) feedback.findViewById(R.id.feedback_content)).getError().toString());
        // Lets queued work run, so a request wrongly started by the empty submit would have
        // reached the server before the size is compared.
        idle();
        assertEquals(before, received.size());

        type(feedback, R.id.feedback_content, "比分推送太慢了");
        type(feedback, R.id.feedback_contact_way, "qq 12345");
        // The seven characters typed into the content field leave 293 as the remaining-word count.
        assertEquals("293", ((TextView) feedback.findViewById(R.id.feedback_remain_words)).getText().toString());
        feedback.findViewById(R.id.btn_submit).performClick();
        waitUntil(feedback::isFinishing);
        JsonObject sent = received.get(before);
        assertEquals("比分推送太慢了", sent.get("content").getAsString());
        assertEquals("1.0", sent.get("app_version").getAsString());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), sent.get("sdk_version").getAsString());
        assertEquals(Build.MODEL, sent.get("model").getAsString());
        // 10004 is the user id the server gives the account logged in with 13800138000.
        assertEquals("10004", sent.get("userid").getAsString());
    }
}
