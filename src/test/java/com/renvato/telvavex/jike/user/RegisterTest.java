/*
 * Drives registration, a refused verification code and a password reset through the real screens,
 * against the ApiServer that UserScreens starts. requestCode types a phone and taps the get-code
 * button. It waits for the countdown label and then returns the code the server recorded for that
 * phone, and each test types that code back in. Registration takes two steps: the code page, then
 * the password page. After that the new user is logged in, the server holds the MD5 of the typed
 * password, and the login screen has finished.
 */
package com.renvato.telvavex.jike.user;

import android.widget.Button;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.utils.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.UserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends UserScreens {

    private LoginActivity login() {
        return open(LoginActivity.class);
    }

    /** Types the phone, asks for a code and waits for the countdown; returns the code the stand-in sent. */
    private static String requestCode(android.app.Activity screen, String phone) {
        type(screen, R.id.et_phone, phone);
        // The label changing to 重新获取 is the sign that the request succeeded, and the button must
        // stay disabled while it counts down.
        Button get = screen.findViewById(R.id.btn_get_verify_code);
        get.performClick();
        waitUntil(() -> get.getText().toString().startsWith("重新获取"));
        assertTrue(!get.isEnabled());
        // Reads the code the server generated for this phone, so no test depends on a fixed code.
        return UserRoutes.sentCode(api, phone);
    }

    @Test
    public void registerInTwoStepsLogsTheNewUserIn() {
        LoginActivity login = login();
        login.findViewById(R.id.loginBtnRegister).performClick();
        RegisterActivity register = next(RegisterActivity.class);
        // The code is requested from the register screen itself, so that screen's own button and
        // countdown are exercised.
        type(register, R.id.et_verify_code, requestCode(register, "13700001111"));
        register.findViewById(R.id.btn_next).performClick();
        // The password fields only exist once the code is accepted, so their appearance marks the
        // move to step two.
        waitUntil(() -> register.findViewById(R.id.et_password1) != null);

        type(register, R.id.et_password1, "goal2026");
        type(register, R.id.et_password2, "goal2026");
        register.findViewById(R.id.btn_submit).performClick();
        waitUntil(register::isFinishing);
        assertEquals("13700001111", User.getCurrentUser().getPhoneNum());
        assertNotNull(User.getUserToken());
        // The server stores the MD5 of the password as sent by the app, so the stored value is
        // compared with EncryptUtils.getMD5 of the typed text.
        assertEquals(EncryptUtils.getMD5("goal2026"), UserRoutes.userByPhone(api, "13700001111").get("password").getAsString());
        // A completed registration also finishes the login screen that started it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() {
        login().findViewById(R.id.loginBtnRegister).performClick();
        RegisterActivity register = next(RegisterActivity.class);
        String code = requestCode(register, "13700002222");
        // Types a six-digit code that always differs from the sent one: if the server happened to
        // send 000000, 111111 is typed instead.
        type(register, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.btn_next).performClick();
        TextView codeField = register.findViewById(R.id.et_verify_code);
        waitUntil(() -> codeField.getError() != null);
        assertEquals("验证码错误", codeField.getError().toString());
        // The error keeps the user on step one, so no password field has been inflated and nobody
        // is logged in.
        assertNull(register.findViewById(R.id.et_password1));
        assertNull(User.getCurrentUser());
    }

    @Test
    public void aForgottenPasswordIsReset() {
        login().findViewById(R.id.loginBtnForgotPassword).performClick();
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        // The reset screen has the code and both password fields on one page, so all three are
        // typed before a single submit.
        type(forget, R.id.et_verify_code, requestCode(forget, "13622223333"));
        type(forget, R.id.et_password1, "newgoal77");
        type(forget, R.id.et_password2, "newgoal77");
        forget.findViewById(R.id.btn_submit).performClick();
        waitUntil(forget::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        // Logging in with the MD5 of the new password and getting back user id 10007 shows that
        // the reset reached that account on the server.
        assertEquals("10007", Network.getTelvaVexApi().login("13622223333", EncryptUtils.getMD5("newgoal77"))
                .blockingFirst().data.userid);
    }
}
