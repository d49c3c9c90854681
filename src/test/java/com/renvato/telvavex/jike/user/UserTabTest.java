package com.renvato.telvavex.jike.user;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.WebViewFragment;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.user.recommend.mvp.RecommendActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandInUsers;
import standin.UserRoutes;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends UserScreens {

    @Test
    public void theTabAsksToLogInThenShowsTheUserAndBalance() {
        StandInUsers.setWallet("10004", 128800);
        MainActivity main = userTab();
        type(main, R.id.loginPhone, "13800138000");
        type(main, R.id.loginPassword, "123456");
        main.findViewById(R.id.loginBtnSubmit).performClick();
        waitUntil(() -> main.findViewById(R.id.tv_wallet) != null
                && "1288".equals(((TextView) main.findViewById(R.id.tv_wallet)).getText().toString()));
        assertEquals("竞彩老李", ((TextView) main.findViewById(R.id.tv_login)).getText().toString());

        // closing the charge page reloads the balance
        JsonObject standIn = UserRoutes.userByPhone(api, "13800138000");
        JsonElement wallet = standIn.get("wallet_amount");
        standIn.addProperty("wallet_amount", 5000);
        EventBus.getDefault().post(new WebViewFragment.FinishEvent(URL.RECHARGE));
        waitUntil(() -> "50".equals(((TextView) main.findViewById(R.id.tv_wallet)).getText().toString()));
        standIn.add("wallet_amount", wallet);

        main.findViewById(R.id.option_attention_match).performClick();
        next(MyAttentionMatchActivity.class);
        idle();
        main.findViewById(R.id.iv_recommend).performClick();
        next(RecommendActivity.class);
    }
}
