package com.renvato.telvavex.jike.forecast;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renvato.telvavex.jike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.ExpertRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 关注专家 from the expert's header: kept for the user who follows, login asked for otherwise. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest extends ForecastTestBase {

    private AlgorithmActivity openExpert(String type, String name) {
        AlgorithmActivity page = openExpert(type, name, false);
        waitFor(() -> name.equals(text(page, R.id.tv_tool_bar_expert_name)));
        return page;
    }

    /** A finger on the follow button: FollowButton answers the touch itself. */
    private static void touch(View button) {
        touch(button, MotionEvent.ACTION_UP);
    }

    /** A finger put down on the button, then lifted (ACTION_UP) or taken over by a scroll (ACTION_CANCEL). */
    private static void touch(View button, int end) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, end, 5, 5, 0));
    }

    @Test
    public void followingAnExpertIsKeptForThatUser() throws InterruptedException {
        login("10001");
        AlgorithmActivity page = openExpert("lengmen", "冷门猎手");
        assertEquals("关注", text(page, R.id.tv_follow));

        // a touch that starts a scroll follows nobody
        touch(page.findViewById(R.id.v_follow_button), MotionEvent.ACTION_CANCEL);
        Thread.sleep(1000); // time for a request to come back, had one been sent
        idle();
        assertEquals("关注", text(page, R.id.tv_follow));
        assertFalse(ExpertRoutes.follows(ApiServer.start(), "10001").contains("603"));

        touch(page.findViewById(R.id.v_follow_button));
        waitFor(() -> "已关注".equals(text(page, R.id.tv_follow)));
        assertEquals("已关注", text(page, R.id.tv_follow));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_follow_tips).getVisibility());
        assertTrue(ExpertRoutes.follows(ApiServer.start(), "10001").contains("603"));
        assertFalse(ExpertRoutes.follows(ApiServer.start(), "10003").contains("603"));

        touch(page.findViewById(R.id.v_follow_button));
        waitFor(() -> "关注".equals(text(page, R.id.tv_follow)));
        assertFalse(ExpertRoutes.follows(ApiServer.start(), "10001").contains("603"));
    }

    @Test
    public void followingWithoutLoginAsksForLogin() {
        AlgorithmActivity page = openExpert("yapan", "亚盘先生");
        touch(page.findViewById(R.id.v_follow_button));
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", text(page, R.id.tv_follow));
    }
}
