/*
 * Activity that shows the activity_user_forecast layout and runs ButterKnife binding on itself.
 */
package com.renvato.telvavex.jike.forecast;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;

public class UserForecastActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_forecast);
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);
    }
}
