package com.renvato.telvavex.jike.match;

import android.view.View;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.manger.ShareBottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the detail screen from a row of the match tab: its header and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest extends MatchDetailTestBase {

    @Test
    public void rowOpensTheMatchWithItsHeaderAndShares() {
        MatchDetailActivity detail = openDetail(1, "拜仁");
        View header = detail.findViewById(R.id.appbar);
        assertEquals("拜仁", text(header, R.id.tv_home_team_name));
        assertEquals("多特蒙德", text(header, R.id.tv_away_team_name));
        assertEquals("3 - 1", text(header, R.id.tv_vs));
        assertEquals("半场 2-0", text(header, R.id.tv_half));
        // the forecast of the ticket the row came with: 主胜 by 初盘算法
        assertEquals("主胜", text(header, R.id.tv_prediction_1));
        assertEquals("初盘算法", text(header, R.id.forecast_algorithm));

        shadowOf(detail).clickMenuItem(R.id.action_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
