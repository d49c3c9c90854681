/*
 * Builds HomeBetfairDataActivity, waits for its list, and checks the sequence of row types the
 * adapter produced. A date row, type 1, leads each day and match rows, type 0, follow it. It then
 * taps the info icon and builds the BetfairInfoActivity that was started to check its explanation
 * text.
 */
package com.renvato.telvavex.jike.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.adapter.BetfairDataListAdapter;
import com.renvato.telvavex.jike.home.betfairdata.betfairfdataInfo.BetfairInfoActivity;
import com.renvato.telvavex.jike.home.betfairdata.mvp.HomeBetfairDataActivity;
import com.renvato.telvavex.jike.home.entity.BetfairListResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeBetfairDataActivityTest {

    @BeforeClass
    public static void startStandIn() {
        // Started once before the activity is built, so the list's request has an answer.
        ApiServer.start();
    }

    /** The home header's betfair entry: rows of four days, each day under its own date row. */
    @Test
    public void showsEachDayUnderItsDateRowAndOpensTheExplanation() {
        HomeBetfairDataActivity activity = Robolectric.buildActivity(HomeBetfairDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeBetfairDataActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_betfairlist);
        BetfairDataListAdapter adapter = (BetfairDataListAdapter) list.getAdapter();
        // The wait ends at the first non-empty data, so the exact check below assumes all four
        // days come in one answer.
        HomeTestSupport.waitUntil(() -> !adapter.getData().isEmpty());

        List<Integer> types = new ArrayList<>();
        for (BetfairListResult.ResultBean bean : adapter.getData()) {
            types.add(bean.getItemType());
        }
        // yesterday 1 match, today 1, tomorrow 2, the day after 1
        assertEquals("[1, 0, 1, 0, 1, 0, 0, 1, 0]", types.toString());
        // Index 1 is the first match row, under the first date.
        assertEquals("拜仁", adapter.getData().get(1).getH_cn_abbr());

        HomeTestSupport.click(activity.findViewById(R.id.iv_info));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BetfairInfoActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not run the started Intent, so the test builds the activity from it to
        // read its views.
        BetfairInfoActivity info = Robolectric.buildActivity(BetfairInfoActivity.class, next).setup().get();
        assertEquals(activity.getString(R.string.totalvolume_info),
                ((TextView) info.findViewById(R.id.tv_totalvolume)).getText().toString());
    }
}
