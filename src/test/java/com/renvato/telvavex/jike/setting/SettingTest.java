package com.renvato.telvavex.jike.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.WebViewFragment;
import com.renvato.telvavex.jike.user.CustomerServiceActivity;
import com.renvato.telvavex.jike.user.HelpCenterActivity;
import com.renvato.telvavex.jike.user.OptionServiceActivity;
import com.renvato.telvavex.jike.user.UserScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.UserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends UserScreens {

    private static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void feedbackIsSentWithVersionSdkAndModelAndAnEmptyTextIsRefused() {
        logIn("13800138000", "123456");
        MainActivity main = userTab();
        waitUntil(() -> main.findViewById(R.id.option_feedback) != null);
        main.findViewById(R.id.option_feedback).performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class);
        List<JsonObject> received = UserRoutes.feedback(api);
        int before = received.size();

        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写有效信息", ((TextView) feedback.findViewById(R.id.feedback_content)).getError().toString());
        idle();

        type(feedback, R.id.feedback_content, "比分推送太慢了");
        type(feedback, R.id.feedback_contact_way, "qq 12345");
        assertEquals("293", ((TextView) feedback.findViewById(R.id.feedback_remain_words)).getText().toString());
        feedback.findViewById(R.id.btn_submit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals(before + 1, received.size());
        JsonObject sent = received.get(before);
        assertEquals("比分推送太慢了", sent.get("content").getAsString());
        assertEquals("1.0", sent.get("app_version").getAsString());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), sent.get("sdk_version").getAsString());
        assertEquals(Build.MODEL, sent.get("model").getAsString());
        assertEquals("10004", sent.get("userid").getAsString());
    }

    @Test
    public void aboutAndHelpScreens() {
        logIn("13800138000", "123456");
        MainActivity main = userTab();
        waitUntil(() -> main.findViewById(R.id.option_about) != null);
        main.findViewById(R.id.option_about).performClick();
        AboutActivity about = next(AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.aboutInfoAppVersion)).getText().toString());
        about.findViewById(R.id.aboutItemWeChatId).performClick();
        assertEquals("sample_wechat01", clipboard());
        idle();

        main.findViewById(R.id.option_service).performClick();
        HelpCenterActivity help = next(HelpCenterActivity.class);
        help.findViewById(R.id.ll_service).performClick();
        OptionServiceActivity service = next(OptionServiceActivity.class);
        service.findViewById(R.id.tv_weChat).performClick();
        assertEquals("example_service01", clipboard());

        CustomerServiceActivity customer = open(CustomerServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class));
        assertTrue(customer.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof WebViewFragment);
    }
}
