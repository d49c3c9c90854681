/*
 * Hosts a one-step phone binding flow for a third-party login. start() puts the login event into
 * the launch intent, onCreate reads it back, and initFragments passes it to the first registration
 * fragment.
 */
package com.renvato.telvavex.jike.thirdParty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvato.telvavex.jike.user.MultiStepActivity;
import com.renvato.telvavex.jike.user.RegisterFragment1;

public class BindingPhoneActivity extends MultiStepActivity {

    public static final String EXTRA_EVENT = "event";
    ThirdPartyEvent thirdPartyEvent;

    public static void start(Context context, ThirdPartyEvent event){
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        // The event is Parcelable, so it rides in the intent and is rebuilt through its CREATOR.
        intent.putExtra(EXTRA_EVENT, event);
        context.startActivity(intent);
    }

    @Override
    protected void initFragments() {
        addFragment(RegisterFragment1.newInstance(thirdPartyEvent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set if the base class builds its
        // fragments while it is being created.
        thirdPartyEvent = getIntent().getParcelableExtra(EXTRA_EVENT);
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(true);
        setTitle("绑定手机号");
    }
}
