package com.renvato.telvavex.jike.forecast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.data.UserResult;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiServer;
import standin.BaseRoutes;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in before the Application is made and closes every screen a test opened.
 * Answers come on RxJava's threads; waitFor idles the main looper until they show.
 */
public abstract class ForecastTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        User.logOut();
    }

    /** Logs in the stand-in's user with this id, as the log-in screen does with its answer. */
    protected static void login(String userId) {
        for (JsonElement user : BaseRoutes.users(ApiServer.start())) {
            if (user.getAsJsonObject().get("userid").getAsString().equals(userId)) {
                User.changeCurrentUser(new Gson().fromJson(BaseRoutes.userData(user.getAsJsonObject()), UserResult.Data.class));
            }
        }
    }

    /** Starts a screen from the intent the program built, as the system would. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** The expert's page, from the intent a caller's AlgorithmActivity.start(...) sends. */
    protected AlgorithmActivity openExpert(String type, String title, boolean isArticle) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlgorithmActivity.start(host, type, title, isArticle);
        return open(AlgorithmActivity.class, nextStarted(host));
    }

    /** The fragment of the page's tab, or null before the header came and built the tabs. */
    protected static Fragment tab(AlgorithmActivity page, int tab) {
        return page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
    }

    /** The list of the page's tab (built once the header came), when it shows that many rows. */
    protected static RecyclerView tickets(AlgorithmActivity page, int tab, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            Fragment fragment = tab(page, tab);
            list[0] = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    /** The screen this one asked to start, as the intent it sent. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds, 5 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        host.TestSupport.waitFor(condition);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
