/*
 * Hosts WebFragment, which its layout declares under id activity_lottery, and lets the fragment's
 * WebView history take the back key first.
 */
package com.renvato.telvavex.jike.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;

/**
 * 购彩界面
 */
public class LotteryActivity extends BaseActivity {
    WebFragment webFragment;


    public static void start(Context context) {
        Intent intent = new Intent(context, LotteryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // goBack returns true when the WebView stepped back in its history. Only when the page has
        // no history does back close the activity.
        if (webFragment.goBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.activity_lottery);
    }
}
