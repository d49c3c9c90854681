/*
 * The first test opens the finished 拜仁 match from the started page and reads its header: the
 * teams, the score, the half-time score, and the ticket's forecast with its algorithm. It then
 * checks the four tabs and that the share menu item shows a ShareBottomSheetDialog. The second
 * test shows that a not-started match hides its forecast until a user is logged in and
 * UpdateUserEvent is posted. The third test builds a push message naming the detail screen, passes
 * it to PushServiceHandler, then builds the started activity and checks the match and the selected
 * tab.
 */
package com.renvato.telvavex.jike.match;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.jike.push.PushServiceHandler;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen from a row of the match tab and from a push message: its header, tabs and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest extends MatchDetailTestBase {

    @Test
    public void rowOpensTheMatchWithItsHeaderAndShares() {
        MatchDetailActivity detail = openDetail(1, "拜仁");
        View header = detail.findViewById(R.id.appbar);
        assertEquals("拜仁", text(header, R.id.tv_home_team_name));
        assertEquals("多特蒙德", text(header, R.id.tv_away_team_name));
        // The score is shown with spaces around the dash.
        assertEquals("3 - 1", text(header, R.id.tv_vs));
        assertEquals("半场 2-0", text(header, R.id.tv_half));
        // the forecast of the ticket the row came with: 主胜 by 初盘算法
        assertEquals("主胜", text(header, R.id.tv_prediction_1));
        assertEquals("初盘算法", text(header, R.id.forecast_algorithm));
        // The four tabs are 提点, 方案, 数据 and 赔率.
        assertEquals(4, ((android.support.design.widget.TabLayout) detail.findViewById(R.id.tabs)).getTabCount());

        // Clicks the share item of the options menu, which shows the sheet as the latest dialog.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMatchNotEndedShowsItsPickInTheHeaderOnlyOnceLoggedIn() {
        MatchDetailActivity detail = openDetail(0, "勒沃库森");
        View forecast = detail.findViewById(R.id.forecast_container);
        // With nobody logged in, as MatchDetailTestBase ensures before each test, the forecast is
        // hidden.
        assertEquals(View.GONE, forecast.getVisibility());
        logIn("10001", "tk-10001-5f2c9a");
        // logIn changes only the static User, so the event is posted for the open screen to pick
        // up the new user before the check.
        EventBus.getDefault().post(new UpdateUserEvent());
        assertEquals(View.VISIBLE, forecast.getVisibility());
        assertEquals("主胜", text(forecast, R.id.tv_prediction_1));
    }

    @Test
    public void pushMessageOpensTheMatchOnTheTabItNames() {
        // a notification names the screen, with the match as the API sends it and the tab as texts
        UMessage message = new UMessage();
        // The activity is named relative to the app's package, with a leading dot.
        message.activity = ".match.MatchDetailActivity";
        message.extra.put(MatchDetailActivity.EXTRA_MATCH, "{\"data_id\":7009,\"l_cn_abbr\":\"西甲\",\"h_cn_abbr\":\"马竞\","
                + "\"a_cn_abbr\":\"毕尔巴鄂\",\"num\":\"周四003\",\"final_result\":\"\",\"datetime\":\"2030-01-01 23:30:00\"}");
        // The tab travels as the text of TAB_ODDS's number, like every extra of the message.
        message.extra.put(MatchDetailActivity.EXTRA_TAB, String.valueOf(MatchDetailActivity.TAB_ODDS));
        Application app = RuntimeEnvironment.getApplication();
        // The handler starts the activity on the application, so the intent is read from the
        // application's shadow.
        new PushServiceHandler().onMessage(app, message);
        Intent intent = shadowOf(app).getNextStartedActivity();

        // setup() runs the activity up to resumed. The controller is also added to opened, as
        // openDetail does for its own.
        ActivityController<MatchDetailActivity> controller = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup();
        opened.add(controller);
        MatchDetailActivity detail = controller.get();
        assertEquals("马竞", text(detail.findViewById(R.id.appbar), R.id.tv_home_team_name));
        ViewPager pager = detail.findViewById(R.id.viewpager);
        // The pager opens on the page the message named, whose title is 赔率.
        assertEquals("赔率", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }
}
