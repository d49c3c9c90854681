/*
 * Keeps one FollowButton in step with the follow state of one expert id. The constructor takes the
 * initial state from a saved preference, or from the passed flag if none is saved, and posts it on
 * the EventBus. onEvent receives that event and every later FollowEvent, and restyles the button.
 * A tap calls followOrNot with the opposite of the current state; on success it posts the new
 * state and saves it under the expert id. release cancels any pending request and unregisters from
 * the bus.
 */
package com.renvato.telvavex.jike.ui.follow;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.telvavex.telvavex_android_framework.utils.SharedPreferencesUtil;
import com.renvato.telvavex.jike.api.TelvaVexApi;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.event.FollowEvent;
import com.renvato.telvavex.jike.forecast.ui.FollowTipsDialog;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowHandler {

    FollowButton button;

    /**
     * Starts false and changes only in onEvent, so it mirrors the style last applied to the
     * button.
     */
    boolean isFollowed;

    Context context;

    FollowTipsDialog tipsDialog;

    String expertId;

    Disposable disposable;


    public FollowHandler(FollowButton button, boolean isFollow, String id) {
        context = button.getContext();
        this.button = button;
        this.expertId = id;

        // 1 means followed, 0 not followed, and -1 means nothing is saved for this id; a saved
        // value overrides the isFollow argument.
        int savedState = (int) SharedPreferencesUtil.getData(context, id, -1);

        if ( savedState != -1) {
            isFollow = savedState == 1;
        }

        // Registering before posting lets this handler receive its own initial event. For example,
        // a saved 1 gives an event of true, which differs from the default false, so the button is
        // restyled.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new FollowEvent(isFollow));

        tipsDialog = new FollowTipsDialog(this.button.getContext());

        this.button.setOnFollowClickListener(followButton -> {
            //未关注再次点击相当于关注
            //已关注再次点击相当于取消关注
            followOrNot(!isFollowed, expertId);


        });


    }

    /**
     * When no user is logged in, only a centred toast is shown and no request is sent.
     */
    public void followOrNot(boolean isFollow, String expertId) {
        if (User.getCurrentUser() == null) {
            Toast t = Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            return;
        }

        // Disposing the earlier subscription drops its result, so only the latest tap's outcome
        // posts an event and is saved.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = (isFollow
                ? Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class).followExpert(expertId)
                : Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class).unfollowExpert(expertId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {

            // The state changes only after the server succeeds: the button is restyled through
            // onEvent, not directly, and the saved value seeds later handlers built for this id.
            EventBus.getDefault().post(new FollowEvent(isFollow));
            SharedPreferencesUtil.saveData(context, expertId, isFollow ? 1 : 0);
            Toast t = Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        }, throwable -> {
            // On failure only a toast is shown; the state and the saved value are left as they
            // were.
            Toast t = Toast.makeText(context, HttpError.getErrorMessage(throwable), Toast.LENGTH_SHORT);
            t.show();


        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowEvent event) {
        // Restyles only on a change, so a repeated event with the same value does nothing.
        if (isFollowed != event.getIsFollow()) {
            button.changeStyle(event.getIsFollow());
            isFollowed = event.getIsFollow();
        }
    }

    /**
     * The EventBus keeps registered subscribers reachable, so until this is called the handler,
     * its button and its context stay referenced.
     */
    public void release() {

        if (disposable != null) {
            disposable.dispose();
        }

        EventBus.getDefault().unregister(this);
    }
}
