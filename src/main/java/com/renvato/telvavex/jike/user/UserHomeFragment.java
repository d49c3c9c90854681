/*
 * Hosts either a login screen or a user screen as a child fragment and switches between them when
 * the login state changes. On each resume it checks whether a current user exists and replaces the
 * child in the R.id.root container only when the state differs from the one last shown. It listens
 * for UpdateUserEvent on the default EventBus from activity creation until destruction, and
 * rechecks the state when an event of type 0 arrives while resumed.
 */
package com.renvato.telvavex.jike.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserHomeFragment extends BaseFragment {

    Fragment userFragment;       //已登录
    Fragment loginFragment;       //未登录
    int loginState = -1;      //状态：-1 为初始化，1为未登录，0为登录

    /**
     * Returns the stored fragment when the field is set, otherwise a fresh LoginFragment that is
     * not stored.
     */
    public Fragment getLoginFragment() {
        return loginFragment == null ? new LoginFragment() : loginFragment;
    }

    /**
     * Same pattern as getLoginFragment: a field that is null yields a new UserFragment on each
     * call.
     */
    public Fragment getUserFragment() {
        return userFragment == null ? new UserFragment() : userFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering twice if this callback runs again for the same instance,
        // since EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The child transactions in onResume target R.id.root, which must therefore exist inside
        // this layout.
        rootView = inflater.inflate(R.layout.activity_multi_step, container, false);
        return rootView;
    }

    @Override
    public String getStatisticsName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onActivityCreated, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UpdateUserEvent event) {
        if (event.type == 0 && isResumed()) {
            // Type 0 rechecks the login state; other types are ignored. A fragment that is not
            // resumed rechecks it in its own onResume, as its state may be saved by then.
            onResume();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Example: the state starts at -1, so the first resume always commits a replace; later
        // resumes with the same user state commit nothing and play no animation.
        if (User.getCurrentUser() == null) {
            if (loginState != 1)
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
                        .replace(R.id.root, getLoginFragment()).commit();
            // Set even when no transaction ran, so the value always reflects the last state
            // checked.
            loginState = 1;
        }
        else {
            if (loginState != 0)
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
                        .replace(R.id.root, getUserFragment()).commit();
            loginState = 0;
        }


    }
}
