/*
 * Hosts the basketball match list. The layout supplies fl_container, and setupUI loads a
 * BasketballMatchFragment into it as the root fragment.
 */
package com.telvavex.basketballmodule;

import com.telvavex.telvavex_android_framework.FrameworkFragmentActivity;
import com.telvavex.basketballmodule.match.list.BasketballMatchFragment;

public class MainActivity extends FrameworkFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_activity_main;
    }

    @Override
    protected void setupUI() {
        loadRootFragment(R.id.fl_container, new BasketballMatchFragment());
    }

    @Override
    protected void initData() {

    }

}
