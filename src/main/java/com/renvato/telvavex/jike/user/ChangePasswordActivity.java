/*
 * Collects the current, new and confirmed password, checks them in order, hashes them with MD5 and
 * sends them with the user's token. With the set-password flag the current-password field is
 * hidden and not required, and the new password's hash takes its place. On success the returned
 * data replaces the current user and the screen closes. In set-password mode an UpdateUserEvent is
 * also posted.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.renvato.telvavex.jike.utils.EncryptUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * Extra key shared by start and onCreate; a missing extra reads as false.
     */
    private static final String EXTRA_SET_PWD = "setPassword";

    private boolean isSetPassword;

    @BindView(R.id.current_password) AppCompatEditText mCurrentPassword;
    @BindView(R.id.new_password) AppCompatEditText mNewPassword;
    @BindView(R.id.confirm_password) AppCompatEditText mConfirmPassword;
    @BindView(R.id.btn_submit) Button mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        setTitle("修改密码");
        setHomeAsUpEnabled(true);

        isSetPassword = getIntent().getBooleanExtra(EXTRA_SET_PWD, false);
        // Hiding the field matters only for display; attemptSubmit checks the flag itself before
        // requiring a current password.
        mCurrentPassword.setVisibility(isSetPassword ? View.GONE : View.VISIBLE);
    }

    @Override protected boolean requiresLogin() {
        return true;
    }

    @OnClick(R.id.btn_submit)
    void attemptSubmit() {
        String currentPassword = mCurrentPassword.getText().toString();
        String newPassword = mNewPassword.getText().toString();
        String confirmPassword = mConfirmPassword.getText().toString();

        // Checks stop at the first failure, marking and focusing that field. For example, an empty
        // current password with the flag off is reported before an empty new password.
        if (TextUtils.isEmpty(currentPassword) && !isSetPassword) {
            mCurrentPassword.setError("密码不能为空");
            mCurrentPassword.requestFocus();
        } else if (TextUtils.isEmpty(newPassword)) {
            mNewPassword.setError("密码不能为空");
            mNewPassword.requestFocus();
        } else if (!newPassword.equals(confirmPassword)) {
            mConfirmPassword.setError("新密码不一致");
            mConfirmPassword.requestFocus();
        } else {
            // In set-password mode there is no current password to send, so the new password's MD5
            // fills that slot.
            String currentPasswordMd5 = EncryptUtils.getMD5(isSetPassword ? newPassword : currentPassword);
            changePassword(currentPasswordMd5, EncryptUtils.getMD5(newPassword));
        }
    }

    private void changePassword(String currentPasswordMd5, String newPasswordMd5) {
        showProgressDialog();

        // The new password hash fills both the new and the confirm parameters, since attemptSubmit
        // has already found them equal.
        addSubscription(Network.getTelvaVexApi().changePassword(User.getCurrentUser().getToken(),
                currentPasswordMd5, newPasswordMd5, newPasswordMd5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.e(result.data);
                    dismissProgressDialog();
                    showToast("修改成功");
                    // Replaces the stored current user with the server's returned data before the
                    // screen closes.
                    User.changeCurrentUser(result.data);
                    finish();
                    if (isSetPassword) {
                        EventBus.getDefault().post(new UpdateUserEvent());
                    }
                }, e -> {
                    LogUtils.e(e);
                    dismissProgressDialog();

                    showErrorToast(e);
                }));
    }

    private void debug() {
        mCurrentPassword.setText("123456");
        mConfirmPassword.setText("123456");
        mNewPassword.setText("123456");
    }

    /**
     * Passing true opens the screen with the current-password field hidden and not required.
     */
    public static void start(Context context, boolean setPassword) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(EXTRA_SET_PWD, setPassword);
        context.startActivity(intent);
    }
}
