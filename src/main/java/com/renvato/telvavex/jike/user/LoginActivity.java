package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyLogin;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录: the screen the app opens when a page needs a logged-in user. Its layout holds the
 * LoginFragment, which does the log-in; once a user is logged in (LoginFragment, registration or
 * a third-party log-in post UpdateUserEvent) the screen closes.
 */
public class LoginActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        setHomeAsUpEnabled(true);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ThirdPartyLogin.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ and Weibo answer their sign-in here.
        ThirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEvent(UpdateUserEvent event) {
        if (User.getCurrentUser() != null) {
            finish();
        }
    }
}
