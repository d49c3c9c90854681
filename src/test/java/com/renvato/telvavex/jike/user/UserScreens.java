package com.renvato.telvavex.jike.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.utils.EncryptUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the user area's tests share: the stand-in, screens started as the app starts them, waiting for answers. */
public abstract class UserScreens {
    protected static ApiServer api;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() {
        api = ApiServer.start();
    }

    @Before
    public void loggedOut() {
        User.logOut();
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        idle();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** A screen opened from the Intent its callers build (new Intent(context, type)). */
    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen the app started last, opened from its Intent. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** MainActivity turned to its user tab. */
    protected MainActivity userTab() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_user).performClick();
        idle();
        return main;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's requests (io thread, answered on the main thread) run until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        host.TestSupport.waitFor(condition);
    }

    /** Logs in as LoginFragment.login does (the stand-in's login, then User.changeCurrentUser). */
    protected static void logIn(String phone, String password) {
        User.changeCurrentUser(Network.getTelvaVexApi().login(phone, EncryptUtils.getMD5(password)).blockingFirst().data, phone);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
