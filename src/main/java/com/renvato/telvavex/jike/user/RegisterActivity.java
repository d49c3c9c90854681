/*
 * Runs a two-step registration built on MultiStepActivity: the first step verifies a phone number
 * and the second sets the password. Pressing back on the second step asks for confirmation before
 * leaving. The thirdParty intent extra is read into isThirdParty before the base onCreate runs.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

public class RegisterActivity extends MultiStepActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }
    boolean isThirdParty = false;

    @Override
    protected void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(RegisterFragment1.newInstance());
        fragments.add(new RegisterFragment2());
    }

    public static final String EXTRA_THIRD = "thirdParty";
    public static void start(Context context, boolean thirdParty) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.putExtra(EXTRA_THIRD, thirdParty);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // Index 1 is the password step, reached after a phone number has been verified; confirming
        // the dialog falls through to the base back handling.
        if (currentIndex == 1) {
            new AlertDialog.Builder(this).setMessage("尚未完成注册，是否放弃注册？").
                    setPositiveButton("确定", (di, i) -> {
                        super.onBackPressed();
                    }).
                    setNegativeButton("取消", null).
                    create().
                    show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the flag is already set when the base class's creation
        // logic runs.
        isThirdParty = getIntent().getBooleanExtra(EXTRA_THIRD, false);
        super.onCreate(savedInstanceState);
        setTitle("快速注册");
        setHomeAsUpEnabled(true);
    }
}
