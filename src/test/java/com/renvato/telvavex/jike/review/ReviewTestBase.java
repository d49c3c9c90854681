package com.renvato.telvavex.jike.review;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.review.list.TodayReviewDataActivity;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in before the app's classes load; waits for network answers on the main looper. */
abstract class ReviewTestBase {
    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Taps an entry of the home tab's header and opens the screen it starts. */
    <T extends Activity> T fromHomeHeader(int entry, Class<T> type) {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
        return open(type, shadowOf(main).getNextStartedActivity());
    }

    /** The review data screen opened from the home header's 复盘数据 entry, once today's data is in. */
    TodayReviewDataActivity openReviewData() {
        TodayReviewDataActivity activity = fromHomeHeader(R.id.rl_review_data, TodayReviewDataActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    /** Turns the review data screen to a page and returns that page's view. */
    static View page(TodayReviewDataActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        waitFor(() -> true);
        return ((BaseFragmentPageAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static void waitFor(BooleanSupplier condition) {
        host.TestSupport.waitFor(condition);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the row view at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
