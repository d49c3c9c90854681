package com.telvavex.basketballmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telvavex.basketballmodule.match.list.BasketballMatchAdapter;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in before the module's classes load, and closes every screen a test opened
 * so no subscriber outlives its test. Requests run on RxJava's own threads; waitFor idles the main
 * looper until their answers show.
 */
abstract class BasketballTestBase {
    static {
        standin.ApiServer.start();
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
    }

    /** Starts a screen from the intent the program built, as the system would. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Ends a screen that finished, as the system does after finish(). */
    void close(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) controller.pause().stop().destroy();
        }
    }

    /** The basketball home, started by the host through its Intent. */
    MainActivity openMain() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The screen that the last one asked to start, as the intent it sent. */
    static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds (answers come from other threads), 5 s at most. */
    static void waitFor(BooleanSupplier condition) {
        host.TestSupport.waitFor(condition);
    }

    /** The match list on the given page of the home pager: 0 未开赛, 1 已开赛. */
    static RecyclerView list(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        View view = ((BaseFragmentPageAdapter) pager.getAdapter()).getItem(page).getView();
        return view.findViewById(R.id.recyclerView);
    }

    static List<MultiItemEntity> rows(RecyclerView list) {
        return ((BasketballMatchAdapter) list.getAdapter()).getData();
    }

    /** Header titles and "away@home" for match rows, in list order. */
    static List<String> describe(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (MultiItemEntity row : rows(list)) {
            if (row instanceof BasketballMatchAdapter.Header) {
                out.add(((BasketballMatchAdapter.Header) row).getTittle());
            } else {
                BasketballMatchAdapter.Data data = (BasketballMatchAdapter.Data) row;
                out.add(data.getMatch().getA_cn_abbr() + "@" + data.getMatch().getH_cn_abbr());
            }
        }
        return out;
    }

    /** Today plus offset days, as yyyy-MM-dd. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The first view under root showing exactly this text. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
