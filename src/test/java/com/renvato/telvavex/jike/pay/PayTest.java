package com.renvato.telvavex.jike.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.data.UserResult;

import com.renvato.telvavex.jike.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.jike.card.BankCardInfoActivity;
import com.renvato.telvavex.jike.pay.history.TradingRecordActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.ApiServer;
import standin.BaseRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: recharge (billing never pays) and paying for an item from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    static ApiServer API;

    @BeforeClass
    public static void startStandIn() {
        API = ApiServer.start();
    }

    @After
    public void tearDown() {
        User.logOut();
    }

    static void logIn(String id, String key, int wallet) {
        UserResult.Data data = new UserResult.Data();
        data.userid = id;
        data.key = key;
        data.walletAmount = wallet;
        User.changeCurrentUser(data, "13800138001");
    }

    static JsonObject standInUser(String id) {
        for (com.google.gson.JsonElement e : BaseRoutes.users(API)) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static void waitFor(BooleanSupplier ok) {
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue(ok.getAsBoolean());
    }

    static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void rechargeFromTheUserTabIsChargedButBillingLeavesItUnpaid() {
        logIn("10001", "tk-10001-5f2c9a", 12800);
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        RechargeViewPagerActivity.start(context, null);
        Intent started = shadowOf(context).getNextStartedActivity();
        RechargeViewPagerActivity activity = Robolectric.buildActivity(RechargeViewPagerActivity.class, started).setup().get();

        clickRow(activity.findViewById(R.id.recyclerView), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("¥49元", ((TextView) dialog.findViewById(R.id.price)).getText().toString());
        dialog.findViewById(R.id.option_alipay).performClick();

        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(12800, standInUser("10001").get("wallet_amount").getAsInt());
    }

    @Test
    public void anItemIsPaidFromTheWalletAndAShortWalletIsSentToRecharge() {
        logIn("10001", "tk-10001-5f2c9a", 12800);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CreateOrderLoadingDialog(activity, new Article(501)).show();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("15专家点券", ((TextView) pay.findViewById(R.id.pay_price)).getText().toString());
        assertEquals("专家点券(剩余128)", ((TextView) pay.findViewById(R.id.jingcaibi)).getText().toString());
        pay.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayStatusDialog);
        assertEquals("支付成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText().toString());
        assertEquals(11300, standInUser("10001").get("wallet_amount").getAsInt());
        standInUser("10001").addProperty("wallet_amount", 12800);

        // 10002 has an empty wallet: paying is off and the pay area opens recharge.
        logIn("10002", "tk-10002-81d4e0", 0);
        new CreateOrderLoadingDialog(activity, new Article(502)).show();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog() != pay);
        Dialog poor = ShadowDialog.getLatestDialog();
        assertFalse(poor.findViewById(R.id.btn_ok).isEnabled());
        poor.findViewById(R.id.pay_area).performClick();
        assertEquals(RechargeViewPagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discountRechargeUnpaidKeepsTheBalance() {
        logIn("10001", "tk-10001-5f2c9a", 12800);
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        RechargeDiscountActivity.star(context);
        RechargeDiscountActivity activity = Robolectric.buildActivity(RechargeDiscountActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        TextView balance = activity.findViewById(R.id.tv_current_jingcaibi);
        assertEquals("128", balance.getText().toString());
        clickRow(activity.findViewById(R.id.recyclerView), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_wechat).performClick();
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("128", balance.getText().toString());
        assertEquals(12800, standInUser("10001").get("wallet_amount").getAsInt());
    }

    static android.view.View top(android.support.v4.app.FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    static void type(android.view.View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    @Test
    public void tradingRecordsShowTheirGroupsAndARowOpensTheDetail() {
        TradingRecordActivity activity = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        RecyclerView groups = top(activity).findViewById(R.id.recyclerView);
        clickRow(groups, 0);
        assertEquals(6, groups.getAdapter().getItemCount());
        RecyclerView rows = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("-38.0", ((TextView) rows.getChildAt(0).findViewById(R.id.pay_price)).getText().toString());
        assertEquals("交易记录", activity.getTitle().toString());
        rows.getChildAt(0).performClick();
        top(activity);
        assertEquals("交易详情", activity.getTitle().toString());
    }

    @Test
    public void bankCardsOpenTheirDetailAndAddingOneAsksForTheNameThenThePhone() {
        VerifyNameFragment.sName = null;
        BankCardInfoActivity activity = Robolectric.buildActivity(BankCardInfoActivity.class).setup().get();
        RecyclerView cards = top(activity).findViewById(R.id.recyclerView);
        clickRow(cards, 0);
        assertEquals("中国建设银行", ((TextView) top(activity).findViewById(R.id.tv_bank)).getText().toString());
        assertEquals("银行卡详情", activity.getTitle().toString());
        activity.onBackPressed();
        top(activity);

        clickRow(cards, cards.getAdapter().getItemCount() - 1);
        android.view.View name = top(activity);
        assertFalse(name.findViewById(R.id.btn_next).isEnabled());
        type(name, R.id.et_name_input, "王小明");
        type(name, R.id.et_id_number_input, "110101199003078515");
        name.findViewById(R.id.btn_next).performClick();
        android.view.View add = top(activity);
        assertEquals("王小明", ((TextView) add.findViewById(R.id.tv_name_input)).getText().toString());
        type(add, R.id.et_id_number_input, "6217000010001234567");
        add.findViewById(R.id.btn_next).performClick();
        assertEquals("中国建设银行", ((TextView) top(activity).findViewById(R.id.tv_bank)).getText().toString());
        assertEquals("手机验证", activity.getTitle().toString());
    }
}
