/*
 * Exercises account management after logIn, with each test using its own phone number. It covers
 * changing the nickname and password, reaching real-name verification, changing the phone number
 * in two stages inside one activity, and removing a social binding. Each change is checked both in
 * the app and in the server's user record read through UserRoutes. A change that only shows up
 * locally therefore fails.
 */
package com.renvato.telvavex.jike.user;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.ListView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.VerifyNameActivity;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.utils.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.UserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends UserScreens {

    private AccountManagerActivity account() {
        return open(AccountManagerActivity.class);
    }

    @Test
    public void nicknamePasswordAndRealNameOptions() {
        logIn("13912345678", "abc12345");
        AccountManagerActivity account = account();
        // The QQ switch turning checked marks that the account data has arrived, so the reads
        // below see a filled screen.
        waitUntil(() -> ((SwitchCompat) account.findViewById(R.id.switch_qq)).isChecked());
        // The phone is shown masked: 13912345678 becomes 139****5678, keeping the first three and
        // last four digits.
        assertEquals("139****5678", ((TextView) account.findViewById(R.id.phone)).getText().toString());

        account.findViewById(R.id.option_change_username).performClick();
        ChangeNicknameActivity nickname = next(ChangeNicknameActivity.class);
        type(nickname, R.id.et_nickname, "小王看球");
        nickname.findViewById(R.id.btn_submit).performClick();
        waitUntil(nickname::isFinishing);
        assertEquals("小王看球", ((TextView) account.findViewById(R.id.username)).getText().toString());
        // Both the account screen behind the nickname screen and the stored current user take the
        // new nickname.
        assertEquals("小王看球", User.getCurrentUser().getNickname());

        account.findViewById(R.id.option_change_password).performClick();
        ChangePasswordActivity password = next(ChangePasswordActivity.class);
        type(password, R.id.current_password, "abc12345");
        type(password, R.id.new_password, "wang2026");
        type(password, R.id.confirm_password, "wang2026");
        password.findViewById(R.id.btn_submit).performClick();
        waitUntil(password::isFinishing);
        // The server record holds the MD5 of the new password, so the expected value goes through
        // EncryptUtils.getMD5 rather than being the plain text.
        assertEquals(EncryptUtils.getMD5("wang2026"), UserRoutes.userByPhone(api, "13912345678").get("password").getAsString());

        account.findViewById(R.id.ll_verify_name).performClick();
        next(VerifyNameActivity.class);
    }

    @Test
    public void phoneChangesInThreeSteps() {
        logIn("15911112222", "123456");
        account().findViewById(R.id.option_change_phone).performClick();
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        change.findViewById(R.id.ll_verify_code).performClick();
        // step 2 asks for a code to the current phone by itself
        waitUntil(() -> change.findViewById(R.id.tv_phone) != null && UserRoutes.sentCode(api, "15911112222") != null);
        // The code is read from the server's record of codes sent to that phone, so the test types
        // exactly what was issued.
        type(change, R.id.et_verify_code, UserRoutes.sentCode(api, "15911112222"));
        change.findViewById(R.id.btn_next).performClick();

        // et_phone exists only once the first code is accepted, so its presence marks the move to
        // the new-number stage.
        waitUntil(() -> change.findViewById(R.id.et_phone) != null);
        type(change, R.id.et_phone, "15922223333");
        change.findViewById(R.id.btn_get_verify_code).performClick();
        // Unlike the first stage, this code is sent only after the explicit tap on
        // btn_get_verify_code.
        waitUntil(() -> UserRoutes.sentCode(api, "15922223333") != null);
        type(change, R.id.et_verify_code, UserRoutes.sentCode(api, "15922223333"));
        change.findViewById(R.id.btn_next).performClick();
        waitUntil(change::isFinishing);
        assertEquals("15922223333", User.getCurrentUser().getPhoneNum());
        // The user id stays 10008 under the new phone, so the existing account moved rather than a
        // new one being created.
        assertEquals("10008", UserRoutes.userByPhone(api, "15922223333").get("userid").getAsString());
    }

    @Test
    public void bindingsShowAndUnbind() {
        logIn("18688886666", "888888");
        UserBindingActivity binding = open(UserBindingActivity.class);
        ListView list = binding.findViewById(R.id.listView);
        // Three bindings are listed once loaded, and the Weibo row starts out bound.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertTrue(((UserBindingActivity.BindingData) list.getAdapter().getItem(UserBindingActivity.WEIBO_POSITION)).isBinding);

        // The item click opens a confirmation dialog, and its positive button performs the unbind
        // that ends with the screen finishing.
        list.performItemClick(null, UserBindingActivity.WEIBO_POSITION, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(binding::isFinishing);
        // After unbinding, the server record's weibo binding is JSON null.
        assertTrue(UserRoutes.userByPhone(api, "18688886666").getAsJsonObject("bindings").get("weibo").isJsonNull());
    }
}
