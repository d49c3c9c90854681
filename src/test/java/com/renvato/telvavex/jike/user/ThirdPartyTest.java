/*
 * Simulates WeChat sign-in by opening WXEntryActivity with the Intent that
 * TestSupport.weChatAnswer builds for an auth code, then follows what the app does next. An auth
 * code with no account on the server leads to BindingPhoneActivity. There, a phone and the code
 * sent to it bind the WeChat account and log the user in. A known auth code logs in directly,
 * while tapping QQ must leave the user logged out with no screen started.
 */
package com.renvato.telvavex.jike.user;

import android.content.Intent;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.thirdParty.BindingPhoneActivity;
import com.renvato.telvavex.jike.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.TestSupport;
import standin.UserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest extends UserScreens {

    /** WeChat hands its sign-in answer (an auth code) to the app's WXEntryActivity, as its SDK channel does. */
    private void weChatAnswers(String code) {
        // WXEntryActivity finishes once it has handled the answer, so waiting for that guarantees
        // the app has processed the code.
        Intent intent = TestSupport.weChatAnswer(code);
        WXEntryActivity entry = open(WXEntryActivity.class, intent);
        waitUntil(entry::isFinishing);
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneAndLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        weChatAnswers("wxcode_new_0002");
        // nobody has this account yet: the stand-in answers code 2 and the app asks for a phone
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindingPhoneActivity binding = next(BindingPhoneActivity.class);
        type(binding, R.id.et_phone, "13566667777");
        binding.findViewById(R.id.btn_get_verify_code).performClick();
        // Waits on the server's record of the sent code rather than on the button label, then
        // types that same code.
        waitUntil(() -> UserRoutes.sentCode(api, "13566667777") != null);
        type(binding, R.id.et_verify_code, UserRoutes.sentCode(api, "13566667777"));
        binding.findViewById(R.id.btn_next).performClick();

        waitUntil(binding::isFinishing);
        assertEquals("13566667777", User.getCurrentUser().getPhoneNum());
        // The server's user record must now carry a weixin binding with the account id tied to
        // this auth code.
        assertEquals("oWx_new_55e1", UserRoutes.userByPhone(api, "13566667777")
                .getAsJsonObject("bindings").get("weixin").getAsString());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aBoundWeChatAccountLogsInAndQqIsCancelled() {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.qq).performClick();
        // Flushes the QQ tap's main-thread work, so the two checks below see its final outcome: no
        // user and no started screen.
        idle();
        assertNull(User.getCurrentUser());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        weChatAnswers("wxcode_li_0001");
        waitUntil(login::isFinishing);
        // A bound WeChat account logs straight in as its existing user, with no binding step.
        assertEquals("10004", User.getCurrentUser().getUserId());
    }
}
