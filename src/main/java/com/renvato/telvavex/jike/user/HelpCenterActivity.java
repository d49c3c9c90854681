/*
 * Opens the help-center screen with an up arrow and a title, and routes taps on three rows to
 * other screens. A tap on the service row opens OptionServiceActivity. The about-us and
 * business-consulting rows each open ArticleDetailActivity with a fixed Article id.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.ArticleDetailActivity;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.framework.BaseActivity;

public class HelpCenterActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Binding must follow setContentView so that the ids in the @OnClick annotation resolve to
        // views in the inflated layout.
        ButterKnife.bind(this);
        setHomeAsUpEnabled(true);
        setTitle("帮助中心");
        // The action bar's shadow is removed only on API 21 and above. On older devices the bar
        // keeps its default look.
        if (Build.VERSION.SDK_INT >= 21) {
            getSupportActionBar().setElevation(0);
        }
    }

    @OnClick({R.id.ll_service, R.id.rl_about_us, R.id.rl_business_consulting})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this method, so no default case is needed.
        switch (view.getId()) {
            case R.id.ll_service:
                OptionServiceActivity.start(this);
                break;
            case R.id.rl_about_us:
                ArticleDetailActivity.start(this, new Article(14126));
                break;
            case R.id.rl_business_consulting:
                ArticleDetailActivity.start(this, new Article(14127));
                break;
        }
    }
}
