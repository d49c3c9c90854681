/*
 * Hosts the phone-number change flow as a three-step MultiStepActivity. initFragments adds the
 * steps in order, so they sit at list positions 0, 1 and 2, and the step fragments rely on those
 * positions when one reaches another.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ChangePhoneActivity extends MultiStepActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    protected void initFragments() {
        addFragment(new ChangePhoneStep1Fragment());
        addFragment(new ChangePhoneStep2Fragment());
        addFragment(new ChangePhoneStep3Fragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(true);
        setTitle("更换手机号");
    }
}
