/*
 * Logs the launching intent, shows the launcher layout, starts MainActivity and finishes, so
 * pressing back does not return to this screen.
 */
package com.renvato.telvavex.jike;

import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.framework.BaseActivity;

public class LauncherActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        LogUtils.e(getIntent());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
