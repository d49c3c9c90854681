package com.renvato.telvavex.jike.user.recommend.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.recommend.code_recommend.CodeRecommendActivity;

/**
 * 推广赚钱: the logged-in user's invite page (the home header and the user tab open it). It shows
 * the user's invite link, and its button opens the invite QR code (CodeRecommendActivity).
 */
public class RecommendActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        setHomeAsUpEnabled(true);
        setTitle("推广赚钱");
        ((TextView) findViewById(R.id.tv_invite_link)).setText(
                "https://api.invite-host.example/static/saleperson/index.html#/invite/" + User.getCurrentUser().getUserId());
        findViewById(R.id.btn_invite_code).setOnClickListener(v -> CodeRecommendActivity.startActivity(this));
    }
}
