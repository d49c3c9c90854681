/*
 * Opens AllExpertActivity and checks its three pages: 14 experts in the first, 10 names in a fixed
 * order in the second, and 16 in the third. page reaches a page's RecyclerView through the pager's
 * BaseFragmentPageAdapter, and names maps that list's MultiTypeAdapter items to Expert names.
 * After the lists have filled, the test clicks the second page's first row and expects an Intent
 * to AlgorithmActivity with type "lengmen" and a rate text of "52".
 */
package com.renvato.telvavex.jike.expert;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.forecast.AlgorithmActivity;
import com.renvato.telvavex.jike.home.entity.Expert;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 全部专家: the hit and profit rankings and all experts, as the home's "more" opens them. */
@RunWith(RobolectricTestRunner.class)
public class AllExpertTest {

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    private static RecyclerView page(AllExpertActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // getView is non-null only once the page's fragment has been created, so this is called
        // only after setup.
        return ((BaseFragmentPageAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            names.add(((Expert) item).getName());
        }
        return names;
    }

    @Test
    public void rankingsListTheExpertsAndARowOpensTheExpert() throws InterruptedException {
        AllExpertActivity screen = Robolectric.buildActivity(AllExpertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllExpertActivity.class)).setup().get();
        // Up to 250 rounds of a 20 ms looper idle plus a 20 ms sleep, about 10 s, give the answers
        // time to reach all three lists; the loop stops early once each has its expected size, and
        // the asserts below report any list still short.
        for (int i = 0; i < 250 && (names(page(screen, 0)).size() < 14 || names(page(screen, 1)).isEmpty() || names(page(screen, 2)).size() < 16); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // 命中率榜 by rank, 盈利榜 by the profit rate (only those in profit), 全部 in the list's order
        assertEquals("数据狐", names(page(screen, 0)).get(0));
        assertEquals(14, names(page(screen, 0)).size());
        assertEquals("[冷门猎手, 老周看盘, 数据狐, 英超老炮, 黄金赔率, 北单小王子, 球探小林, 亚盘先生, 初盘算法, 新秀阿杰]",
                names(page(screen, 1)).toString());
        assertEquals(16, names(page(screen, 2)).size());

        RecyclerView rate = page(screen, 1);
        rate.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent expert = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlgorithmActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("lengmen", expert.getStringExtra(AlgorithmActivity.EXTRA_TYPE));
        // The first row's rate text is expected to read exactly "52", with no symbol added.
        assertEquals("52", ((TextView) rate.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_rate)).getText().toString());
    }
}
