/*
 * Covers logging in and out through the real screens against the server. A good login stores the
 * current user and token, and empty fields are refused before any request. A wrong password leaves
 * the form open and usable. A log-out the server refuses keeps the account screen open. Followed
 * matches can be checked and deleted.
 */
package com.renvato.telvavex.jike.user;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.data.UserResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends UserScreens {

    @Test
    public void logInKeepsTheUserAndLogOutClearsIt() {
        // The screen is opened directly with no prior login, so the current user starts unset.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.loginPhone, "13800138000");
        type(login, R.id.loginPassword, "123456");
        login.findViewById(R.id.loginBtnSubmit).performClick();
        waitUntil(login::isFinishing);
        assertEquals("竞彩老李", User.getCurrentUser().getNickname());
        assertEquals("tk-10004-3be1d7", User.getUserToken()); // sent by HeaderInterceptor from now on

        AccountManagerActivity account = open(AccountManagerActivity.class);
        account.findViewById(R.id.userItemLogOut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(account::isFinishing);
        // Confirming the log-out dialog clears the stored current user and closes the account
        // screen.
        assertNull(User.getCurrentUser());
    }

    @Test
    public void anEmptyPhoneOrPasswordIsRefused() {
        LoginActivity login = open(LoginActivity.class);
        // The baseline for proving that neither refused submit sent a request.
        int requests = api.server().getRequestCount();
        login.findViewById(R.id.loginBtnSubmit).performClick();
        // The empty phone is caught first; only the presence of the error is checked, not its
        // text.
        assertNotNull(((TextView) login.findViewById(R.id.loginPhone)).getError());
        idle();
        type(login, R.id.loginPhone, "13800138000");
        login.findViewById(R.id.loginBtnSubmit).performClick();
        assertEquals("请输入密码", ((TextView) login.findViewById(R.id.loginPassword)).getError().toString());
        idle();
        // idle() ran after each refusal, so any request started by them would already be counted.
        assertEquals(requests, api.server().getRequestCount());
        assertNull(User.getCurrentUser());
    }

    @Test
    public void aWrongPasswordShowsTheStandInsError() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.loginPhone, "13800138000");
        type(login, R.id.loginPassword, "654321");
        login.findViewById(R.id.loginBtnSubmit).performClick();
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(User.getCurrentUser());
        // After the failure the submit button is enabled again and the screen stays open, so the
        // user can try again.
        assertTrue(login.findViewById(R.id.loginBtnSubmit).isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aRefusedLogOutShowsTheServersMessage() {
        // A user with an expired key is set directly instead of logging in, so the server rejects
        // calls made with it.
        UserResult.Data stale = new UserResult.Data();
        stale.userid = "10004";
        stale.key = "tk-expired";
        User.changeCurrentUser(stale, "13800138000");
        AccountManagerActivity account = open(AccountManagerActivity.class);
        // Opening the account screen with this key already produces a toast. The test waits for it
        // and resets the toasts, so the later wait matches only the log-out's message.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowToast.reset();
        account.findViewById(R.id.userItemLogOut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused log-out must keep the account screen open.
        assertFalse(account.isFinishing());
    }

    @Test
    public void followedMatchesListAndUnfollow() {
        logIn("13912345678", "abc12345");
        MyAttentionMatchActivity follows = open(MyAttentionMatchActivity.class);
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        // This account follows two matches, and the list is awaited until both are in.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // The menu item is tapped and the looper idled before the row's check box is used.
        shadowOf(follows).clickMenuItem(R.id.item);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_check).performClick();
        // Checking one row marks the delete bar as selected, and tapping it removes that row from
        // the list.
        assertTrue(follows.findViewById(R.id.ll_delete).isSelected());
        follows.findViewById(R.id.ll_delete).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // After the delete, the only remaining row shows 北京国安 VS 成都蓉城.
        assertEquals("北京国安 VS 成都蓉城", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_teams)).getText().toString());
    }
}
