/*
 * Shows the real-name verification screen. It sets the title, inflates the shared single-container
 * layout and loads a VerifyNameFragment, built with argument 1, as the root fragment in
 * fl_container.
 */
package com.renvato.telvavex.jike.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.jike.framework.BaseFragmentActivity;

public class VerifyNameActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("实名信息");
        // The layout must be set before loadRootFragment, because fl_container has to exist to
        // host the fragment.
        setContentView(R.layout.activity_fragment);

        loadRootFragment(R.id.fl_container,
                VerifyNameFragment.getInstance(1));
    }
}
