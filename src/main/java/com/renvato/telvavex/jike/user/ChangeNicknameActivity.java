/*
 * Lets the signed-in user edit their nickname. The field starts with the current nickname. Submit
 * sends the new one with the user's token, then closes the screen and posts it as a plain String
 * on EventBus, where AccountManagerActivity saves and shows it.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ChangeNicknameActivity extends BaseActivity {
    @BindView(R.id.et_nickname) AppCompatEditText etNickname;
    @BindView(R.id.btn_submit) Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_nickname);
        ButterKnife.bind(this);

        setHomeAsUpEnabled(true);
        setTitle("设置昵称");

        // The current user is read without a null check; requiresLogin returning true is what this
        // relies on.
        etNickname.setText(User.getCurrentUser().getNickname());
        // Puts the cursor after the existing text so typing continues from the end.
        etNickname.setSelection(etNickname.getText().length());

    }

    @Override protected boolean requiresLogin() {
        return true;
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Only an empty string is refused; a name made only of spaces is sent as typed.
        if (etNickname.getText().toString().equals("")) {
            etNickname.setError("昵称不能为空");
            etNickname.requestFocus();
        } else {
            showProgressDialog();
            addSubscription(Network.getTelvaVexApi()
                    .changeNickname(User.getCurrentUser().getToken(), "set_username", etNickname.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        dismissProgressDialog();
                        showToast("修改成功");
                        finish();
                        // The String post is what AccountManagerActivity takes as the new
                        // nickname; the field's text is still readable after finish() is called.
                        EventBus.getDefault().post(etNickname.getText().toString());
                    }, e -> {
                        dismissProgressDialog();
                        showErrorToast(e);
                    }));

        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeNicknameActivity.class);
        context.startActivity(intent);
    }
}
