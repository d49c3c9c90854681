/*
 * Shows the signed-in user's nickname and masked phone number, opens the nickname, password, phone
 * and real-name screens, and keeps three switches in step with the third-party accounts the server
 * reports as bound. onCreate binds views, fills the text, loads the binding state and registers
 * with EventBus, and onDestroy unregisters. Turning a switch on resets it to off and starts that
 * platform's sign-in. The result returns through onActivityResult and a ThirdPartyEvent, and only
 * a type 1 event sends the bind request. Turning a switch off asks for confirmation before the
 * unbind request, and cancelling flips the switch back.
 */
package com.renvato.telvavex.jike.user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.VerifyNameActivity;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyEvent;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyLogin;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyLoginHelper;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountManagerActivity extends BaseActivity {

    /**
     * Positions passed to unbinding(int) to pick the platform name and the switch to restore; they
     * are only compared in switch statements, never used as indexes.
     */
    private static final int WECHAT_POSITION = 0;
    private static final int QQ_POSITION = 1;
    private static final int WEIBO_POSITION = 2;

    @BindView(R.id.username) TextView username;
    @BindView(R.id.phone) TextView phone;
    @BindView(R.id.switch_wechat) SwitchCompat switchWechat;
    @BindView(R.id.switch_qq) SwitchCompat switchQQ;
    @BindView(R.id.switch_weibo) SwitchCompat switchWeibo;

    private ThirdPartyLogin thirdPartyLogin;
    /**
     * Forwarded to ChangePasswordActivity.start, where true hides the current-password field.
     */
    private boolean isSetPassword;

    /**
     * Routes to the login screen when no user is signed in; otherwise opens this screen.
     */
    public static void start(Context context) {
        if (User.getCurrentUser() == null) {
            LoginActivity.start(context);
        } else {
            Intent intent = new Intent(context, AccountManagerActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is handed to ThirdPartyLogin without filtering on request code, so a
        // sign-in started by a switch can complete and later arrive as a ThirdPartyEvent.
        ThirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({
            R.id.userItemLogOut, R.id.option_change_username, R.id.option_change_password,
            R.id.option_change_phone, R.id.option_wechat, R.id.option_qq, R.id.option_weibo,
            R.id.ll_verify_name
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.userItemLogOut:
                displayLogOutDialog();
                break;
            case R.id.option_change_username:
                ChangeNicknameActivity.start(this);
                break;
            case R.id.option_change_password:
                ChangePasswordActivity.start(this, isSetPassword);
                break;
            case R.id.option_change_phone:
                ChangePhoneActivity.start(this);
                break;
            // Tapping a row toggles its switch, which fires the listener from setupSwitch, so a
            // row tap acts like flipping the switch; until loadData succeeds no listener is set
            // and the tap only changes what is shown.
            case R.id.option_wechat:
                switchWechat.setChecked(!switchWechat.isChecked());
                break;
            case R.id.option_qq:
                switchQQ.setChecked(!switchQQ.isChecked());
                break;
            case R.id.option_weibo:
                switchWeibo.setChecked(!switchWeibo.isChecked());
                break;
            case R.id.ll_verify_name:
                startActivity(new Intent(this, VerifyNameActivity.class));
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_manager);
        ButterKnife.bind(this);

        setTitle("帐号管理");
        setHomeAsUpEnabled(true);

        // The user may be absent here; loadData then returns early too, leaving the switches
        // without listeners.
        User user = User.getCurrentUser();
        if (user != null) {
            username.setText(user.getNickname());
            phone.setText(user.getHidePhoneNum());
        }
        thirdPartyLogin = new ThirdPartyLogin(this);

        loadData();

        // Registered after the views are bound and filled, so nickname and sign-in events can
        // safely update them.
        EventBus.getDefault().register(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to this destroyed instance, then tells
        // ThirdPartyLogin to release its side.
        EventBus.getDefault().unregister(this);

        ThirdPartyLogin.onDestroy();
    }

    @Subscribe
    public void onEvent(String nickname) {
        changeUsername(nickname);
    }

    @Subscribe
    public void onEvent(ThirdPartyEvent event) {
        // Only type 1 events start a bind; any other type is ignored by this screen.
        if (event.getType() == 1) {
            binding(event);
        }
    }

    /**
     * Sends the token, platform and sign-in data; on success the screen closes instead of updating
     * the switches, and on failure error() hides the progress dialog and shows a toast.
     */
    private void binding(ThirdPartyEvent event) {
        showProgressDialog();
        addSubscription(ThirdPartyLoginHelper.bindingThirdParty(User.getCurrentUser().getToken(),
                event.getThirdPlatform(), event.loginData)
                .subscribe(result -> {
                    dismissProgressDialog();
                    showToast("绑定成功");
                    finish();
                }, this::error));
    }

    private void changeUsername(String text) {
        // An empty nickname falls back to the masked phone number, which is then saved as the
        // nickname and shown.
        if (TextUtils.isEmpty(text)) {
            text = User.getCurrentUser().getHidePhoneNum();
        }
        User.getCurrentUser().saveNickname(text);
        username.setText(text);
    }

    private void displayLogOutDialog() {
        // Only the positive button logs out; cancelling or the negative button just closes the
        // dialog.
        DialogInterface.OnClickListener listener = (dialog, which) -> sendLogoutRequest();

        new AlertDialog.Builder(this)
                .setMessage("确定要退出登录吗？")
                .setCancelable(true)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    private void error(Throwable e) {
        dismissProgressDialog();
        showErrorToast(e);
    }

    private void loadData() {
        // Without a user no request is sent and setupSwitch is never reached, so the switches stay
        // without listeners.
        if (User.getCurrentUser() == null) return;
        showProgressDialog();
        addSubscription(Network.getTelvaVexApi().getThirdPartyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The server reports each binding as an int where 1 means bound and any other
                    // value leaves the switch off. These calls run before setupSwitch, so setting
                    // the initial state triggers no bind or unbind.
                    switchQQ.setChecked(result.data.qq == 1);
                    switchWeibo.setChecked(result.data.weibo == 1);
                    switchWechat.setChecked(result.data.weixin == 1);
                    setupSwitch();
                    dismissProgressDialog();
                }, this::error));
    }

    private void sendLogoutRequest() {
        addSubscription(Network.getTelvaVexApi().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The user id for the push alias is read before User.logOut runs; the alias
                    // callback only logs its outcome.
                    PushAgent.getInstance(getApplicationContext())
                            .deleteAlias(User.getCurrentUser().getUserId(), "umeng_alias", (success, message) ->
                                    LogUtils.e("Umeng delete Alias " + success + " " + message));
                    User.logOut();
                    // Tells subscribers the user changed after sign-out; on a failed logout
                    // request only a toast appears and nothing local is cleared.
                    EventBus.getDefault().post(new UpdateUserEvent());
                    MobclickAgent.onProfileSignOff();
                    finish();
                }, e -> {
                    showErrorToast(e);
                }));
    }

    /**
     * Detaches all three listeners, not just this switch's, so the programmatic change fires none,
     * then reinstalls them all.
     */
    private void setCheckedWithoutListener(SwitchCompat switchCompat, boolean checked) {
        unsetupSwitch();
        switchCompat.setChecked(checked);
        setupSwitch();
    }

    /**
     * Installs fresh listeners on each call. A switch turned on is reset to off without a listener
     * firing and the platform sign-in starts, so it never shows bound until a bind succeeds, and a
     * successful bind closes this screen.
     */
    private void setupSwitch() {
        switchWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setCheckedWithoutListener(switchWechat, false);
                thirdPartyLogin.loginWeixin();
            } else {
                unbinding(WECHAT_POSITION);
            }
        });

        switchQQ.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setCheckedWithoutListener(switchQQ, false);
                thirdPartyLogin.loginQQ();
            } else {
                unbinding(QQ_POSITION);
            }
        });

        switchWeibo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setCheckedWithoutListener(switchWeibo, false);
                thirdPartyLogin.loginWeibo();
            } else {
                unbinding(WEIBO_POSITION);
            }
        });
    }

    /**
     * Runs after the switch has already turned off; maps the position to the server's platform
     * name, then asks the user to confirm.
     */
    private void unbinding(int position) {
        final String platform;
        switch (position) {
            case WECHAT_POSITION:
                platform = "weixin";
                break;
            case QQ_POSITION:
                platform = "qq";
                break;
            case WEIBO_POSITION:
                platform = "weibo";
                break;
            default:
                platform = "";
        }

        DialogInterface.OnClickListener unbindingListener = (dialog, which)
                -> unbinding(platform);
        // Undoes the off flip by toggling the switch back with listeners detached, so the restore
        // does not start a sign-in.
        DialogInterface.OnClickListener cancelListener = (dialog, which)
                -> {
            unsetupSwitch();
            switch (position) {
                case WECHAT_POSITION:
                    switchWechat.setChecked(!switchWechat.isChecked());
                    break;
                case QQ_POSITION:
                    switchQQ.setChecked(!switchQQ.isChecked());
                    break;
                case WEIBO_POSITION:
                    switchWeibo.setChecked(!switchWeibo.isChecked());
                    break;
            }
            setupSwitch();
        };
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage("是否解除绑定")
                .setPositiveButton("解除", unbindingListener)
                .setNegativeButton("取消", cancelListener)
                .setOnCancelListener(d -> cancelListener.onClick(d, DialogInterface.BUTTON_NEGATIVE))
                .create();
        // With outside touches ignored, the dialog ends only through a button or back, each of
        // which either unbinds or restores the switch.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * With no signed-in user the screen simply closes; on success the switch stays off, and
     * failures go to error().
     */
    private void unbinding(String platform) {
        User user = User.getCurrentUser();
        if (user == null) {
            finish();
            return;
        }
        showProgressDialog();
        addSubscription(ThirdPartyLoginHelper.cancelThirdParty(user.getToken(), platform)
                .subscribe(result -> {
                    showToast("解绑成功");
                    dismissProgressDialog();
                }, this::error));
    }

    /**
     * Clearing the listeners lets code set switch states without reacting to them; each caller
     * here calls setupSwitch again afterwards.
     */
    private void unsetupSwitch() {
        switchWechat.setOnCheckedChangeListener(null);
        switchQQ.setOnCheckedChangeListener(null);
        switchWeibo.setOnCheckedChangeListener(null);
    }
}
