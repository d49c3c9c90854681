/*
 * Debug screen that draws a ResultBarChart from one shared MatchHistoryResult and refills it with
 * random counts on each button press. The QQ, Weibo and WeChat login buttons hand off to
 * ThirdPartyLogin, and the share button opens ShareBottomSheetDialog; ButterKnife wires these four
 * buttons, while the random button gets this activity as a plain click listener.
 */
package com.renvato.telvavex.jike.debug;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyLogin;
import com.renvato.telvavex.jike.ui.ResultBarChart;

import java.util.Random;

public class DebugResultBarChartActivity extends AppCompatActivity implements View.OnClickListener {
    ResultBarChart barChart;
    ResultBarChart.MatchHistoryResult matchHistoryResult = new ResultBarChart.MatchHistoryResult();
    TextView randomInfo;
    Random random = new Random();
    /**
     * Built during field initialisation, before onCreate runs, with this activity passed in.
     */
    ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(this);

    @OnClick(R.id.btn_login_qq)
    public void loginQQ() {
        thirdPartyLogin.loginQQ();
    }

    @OnClick(R.id.btn_login_weibo)
    public void loginWeibo() {
        thirdPartyLogin.loginWeibo();
    }

    @OnClick(R.id.btn_login_weixin)
    public void loginWeixin() {
        thirdPartyLogin.loginWeixin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to ThirdPartyLogin's static handler, whatever the
        // request code.
        ThirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // winNum is 0 to 10 and drawNum is 0 to 10 - winNum, so loseNum is never negative and the
        // three always total 10; e.g. winNum 4 gives drawNum = nextInt(7), say 2, and loseNum 4.
        int winNum = random.nextInt(11);
        int drawNum = random.nextInt(11 - winNum);

        matchHistoryResult.winNum = winNum;
        matchHistoryResult.drawNum = drawNum;
        matchHistoryResult.loseNum = 10 - winNum - drawNum;

        randomInfo.setText(matchHistoryResult.toString());
        // The object handed to setResult in onCreate is changed in place, so the chart is only
        // asked to redraw.
        barChart.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_result_bar_chart);
        ButterKnife.bind(this);
        barChart = (ResultBarChart) findViewById(R.id.barChart);

        // With no chart in the layout, randomInfo stays null and the random button gets no
        // listener, so onClick is never reached from it.
        if (barChart != null) {
            barChart.setResult(matchHistoryResult);
            randomInfo = (TextView) findViewById(R.id.random_info);
            findViewById(R.id.btn_random).setOnClickListener(this);
        }
    }

    @OnClick(R.id.btn_share)
    void share() {
        ShareBottomSheetDialog.show(this);
    }
}
