package com.renvato.telvavex.jike.article;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.data.UserResult;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiServer;


/**
 * What the article tests share: waiting for the stand-in's answers on the main looper, finding
 * shown texts, logging in as one of the stand-in's users, and closing the screens a test opened
 * (their fragments stay on the EventBus until then). The article test classes extend it, so the
 * stand-in is up before they load the app's classes and their screens are closed after each test.
 */
abstract class ArticleTests {
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    @After
    public void close() {
        closeAll();
    }

    static <T extends Activity> T open(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller.setup().get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        User.logOut();
    }

    /** Logs in as one of the stand-in's users (10001, 10003), whose wallet a test sets (host.StandInUsers). */
    static void logIn(String userId, String token) {
        UserResult.Data data = new UserResult.Data();
        data.userid = userId;
        data.key = token;
        User.changeCurrentUser(data, null);
    }

    /** Runs the main looper (answers come back on it) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        host.TestSupport.waitFor(condition);
    }

    /** Whether a shown text view under view holds the text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
