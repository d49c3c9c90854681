/*
 * Drives the wallet screens under Robolectric against ApiServer. logIn sets the wallet both in
 * StandInUsers and in User's local data. Tests then click through activities, dialogs and fragment
 * back stacks, and check both the text on screen and the user record the server holds, read
 * through standInUser. Helpers lay out RecyclerViews before clicking rows, read the fragment
 * currently in fl_container after idling the main looper, and fake a drag to trigger paging. Tests
 * that use the app's static state (VerifyNameFragment.sName, WithdrawMoneyFragment.sBank) clear it
 * first, and tearDown logs out after each test.
 */
package com.renvato.telvavex.jike.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.data.UserResult;

import com.renvato.telvavex.jike.article.ArticleDetailActivity;
import com.renvato.telvavex.jike.bank.VerifyNameActivity;
import com.renvato.telvavex.jike.bank.WithdrawDepositActivity;
import com.renvato.telvavex.jike.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.jike.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.jike.card.BankCardInfoActivity;
import com.renvato.telvavex.jike.pay.data.entity.PayHistory;
import com.renvato.telvavex.jike.pay.history.TradingRecordActivity;
import com.renvato.telvavex.jike.pay.history.list.TradingRecord;
import com.renvato.telvavex.jike.pay.history.list.TradingRecordListFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import host.StandInUsers;
import standin.ApiServer;
import standin.BaseRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet jobs: recharge (billing never pays), paying for an item, history, records, cards, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Set once per class. standInUser reads the user records through it.
     */
    static ApiServer API;

    @BeforeClass
    public static void startStandIn() {
        API = ApiServer.start();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce reset, or the next test's first click is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the static user, so each test's logIn sets its own.
        User.logOut();
    }

    /** Logs in as the stand-in's user with this much in the wallet (hundredths), on both sides. */
    static void logIn(String id, String key, int wallet) {
        // The wallet is kept in hundredths, so 12800 is shown as 128.
        StandInUsers.setWallet(id, wallet);
        UserResult.Data data = new UserResult.Data();
        data.userid = id;
        data.key = key;
        // Keeps the local amount equal to the server's, so dialogs show the same balance the
        // server charges against.
        data.walletAmount = wallet;
        User.changeCurrentUser(data, "13800138001");
    }

    static JsonObject standInUser(String id) {
        // A linear search by userid. It returns null when no record matches, and callers then fail
        // on .get.
        for (com.google.gson.JsonElement e : BaseRoutes.users(API)) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static void waitFor(BooleanSupplier ok) {
        host.TestSupport.waitFor(ok);
    }

    static void clickRow(RecyclerView list, int position) {
        // A RecyclerView has no child views until it is measured and laid out. measure(0, 0)
        // measures with no size limit, and layout then places rows inside a fixed 1080 by 4000
        // box.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out in that
        // box, so the click would then throw.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void rechargeFromTheUserTabIsChargedButBillingLeavesItUnpaid() {
        logIn("10001", "tk-10001-5f2c9a", 12800);
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        RechargeViewPagerActivity.start(context, null);
        // The activity is built from the recorded intent, so it gets the extras that start() put
        // in.
        Intent started = shadowOf(context).getNextStartedActivity();
        RechargeViewPagerActivity activity = Robolectric.buildActivity(RechargeViewPagerActivity.class, started).setup().get();

        // The first recharge option opens a dialog to choose how to pay.
        clickRow(activity.findViewById(R.id.recyclerView), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("¥49元", ((TextView) dialog.findViewById(R.id.price)).getText().toString());
        dialog.findViewById(R.id.option_alipay).performClick();

        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling leaves the recharge screen open.
        assertFalse(activity.isFinishing());
        // The server's wallet is still at its starting 12800.
        assertEquals(12800, standInUser("10001").get("wallet_amount").getAsInt());
    }

    @Test
    public void anItemIsPaidFromTheWalletAndAShortWalletIsSentToRecharge() {
        logIn("10001", "tk-10001-5f2c9a", 12800);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CreateOrderLoadingDialog(activity, new Article(501)).show();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The balance shown is 12800 hundredths, which is 128.
        assertEquals("15专家点券", ((TextView) pay.findViewById(R.id.pay_price)).getText().toString());
        assertEquals("专家点券(剩余128)", ((TextView) pay.findViewById(R.id.jingcaibi)).getText().toString());
        pay.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayStatusDialog);
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("支付成功", ((TextView) status.findViewById(R.id.desc)).getText().toString());
        // 12800 minus the 15-unit price (1500 hundredths) gives 11300 on the server.
        assertEquals(11300, standInUser("10001").get("wallet_amount").getAsInt());
        // it closes itself after two seconds and then tells the screens (PaySuccessEvent): here, not in a later test
        waitFor(() -> !status.isShowing());
        // Writes the starting amount back into the record that standInUser returns.
        standInUser("10001").addProperty("wallet_amount", 12800);

        // 10002 has an empty wallet: paying is off and the pay area opens recharge.
        logIn("10002", "tk-10002-81d4e0", 0);
        new CreateOrderLoadingDialog(activity, new Article(502)).show();
        // The earlier PayDialog may still be the latest one, so the wait also requires a different
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog() != pay);
        Dialog poor = ShadowDialog.getLatestDialog();
        // With a balance of 0, the pay button stays disabled.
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
        // 12800 hundredths shown in whole units.
        assertEquals("128", balance.getText().toString());
        clickRow(activity.findViewById(R.id.recyclerView), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_wechat).performClick();
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment changes neither the label nor the server's wallet.
        assertEquals("128", balance.getText().toString());
        assertEquals(12800, standInUser("10001").get("wallet_amount").getAsInt());
    }

    static android.view.View top(android.support.v4.app.FragmentActivity activity) {
        // Idling first lets pending fragment transactions commit, so this returns the fragment now
        // in fl_container.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    static void type(android.view.View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    @Test
    public void tradingRecordsShowTheirGroupsAndARowOpensTheDetail() {
        // No user is logged in for this test.
        TradingRecordActivity activity = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        RecyclerView groups = top(activity).findViewById(R.id.recyclerView);
        // This lays out the group list so its first row exists, then clicks that row.
        clickRow(groups, 0);
        assertEquals(6, groups.getAdapter().getItemCount());
        RecyclerView rows = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        // A payment is shown as a negative amount.
        assertEquals("-38.0", ((TextView) rows.getChildAt(0).findViewById(R.id.pay_price)).getText().toString());
        assertEquals("交易记录", activity.getTitle().toString());
        rows.getChildAt(0).performClick();
        // Idling lets the detail fragment's transaction commit before the title is checked.
        top(activity);
        assertEquals("交易详情", activity.getTitle().toString());
    }

    @Test
    public void bankCardsOpenTheirDetailAndAddingOneAsksForTheNameThenThePhone() {
        // Clears the static name, so the name form starts empty and its next button disabled.
        VerifyNameFragment.sName = null;
        BankCardInfoActivity activity = Robolectric.buildActivity(BankCardInfoActivity.class).setup().get();
        RecyclerView cards = top(activity).findViewById(R.id.recyclerView);
        clickRow(cards, 0);
        assertEquals("中国建设银行", ((TextView) top(activity).findViewById(R.id.tv_bank)).getText().toString());
        assertEquals("银行卡详情", activity.getTitle().toString());
        // Going back pops the detail, and top() idles until the card list is on top again.
        activity.onBackPressed();
        top(activity);

        // The last row of the card list is the one that adds a card.
        clickRow(cards, cards.getAdapter().getItemCount() - 1);
        android.view.View name = top(activity);
        assertFalse(name.findViewById(R.id.btn_next).isEnabled());
        type(name, R.id.et_name_input, "王小明");
        type(name, R.id.et_id_number_input, "110101199003078515");
        name.findViewById(R.id.btn_next).performClick();
        android.view.View add = top(activity);
        // The name from the previous step is carried into the add-card form.
        assertEquals("王小明", ((TextView) add.findViewById(R.id.tv_name_input)).getText().toString());
        type(add, R.id.et_id_number_input, "6217000010001234567");
        add.findViewById(R.id.btn_next).performClick();
        android.view.View phone = top(activity);
        assertEquals("中国建设银行", ((TextView) phone.findViewById(R.id.tv_bank)).getText().toString());
        assertEquals("手机验证", activity.getTitle().toString());
        type(phone, R.id.et_verify_code_input, "1234"); // the code first, then the phone
        type(phone, R.id.et_phone_input, "13800138001");
        assertTrue(phone.findViewById(R.id.btn_next).isEnabled());
        phone.findViewById(R.id.btn_next).performClick();
        assertEquals("尾号为1234储蓄卡", ((TextView) top(activity).findViewById(R.id.tv_bank_last_num)).getText().toString());
        assertEquals("提现", activity.getTitle().toString());
    }

    @Test
    public void withdrawalBindsACardThroughTheNameAndPhoneChecksThenRecordsTheAmount() {
        // Both statics are cleared, so the flow starts from the add-bank entry with an empty name
        // form.
        VerifyNameFragment.sName = null;
        WithdrawMoneyFragment.sBank = null;
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        top(activity).findViewById(R.id.vs_add_bank_inflatedId).performClick();
        android.view.View name = top(activity);
        type(name, R.id.et_name_input, "王小明");
        type(name, R.id.et_id_number_input, "110101199003078515");
        name.findViewById(R.id.btn_next).performClick();
        android.view.View add = top(activity);
        type(add, R.id.et_id_number_input, "6217000010001234567");
        add.findViewById(R.id.btn_next).performClick();

        android.view.View phone = top(activity);
        // A seven-digit number is refused with a toast.
        type(phone, R.id.et_phone_input, "1380013");
        phone.findViewById(R.id.btn_get_verify_code).performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone_input, "13800138001");
        phone.findViewById(R.id.btn_get_verify_code).performClick();
        // The count is still 1, so the valid number raised no new toast.
        assertEquals(1, ShadowToast.shownToastCount());
        top(activity);
        // A three-digit code keeps the next button disabled. Four digits are needed here.
        type(phone, R.id.et_verify_code_input, "123");
        assertFalse(phone.findViewById(R.id.btn_next).isEnabled());
        type(phone, R.id.et_verify_code_input, "1234");
        phone.findViewById(R.id.btn_next).performClick();

        android.view.View withdraw = top(activity);
        assertEquals("中国建设银行", ((TextView) withdraw.findViewById(R.id.tv_bank_name)).getText().toString());
        assertFalse(withdraw.findViewById(R.id.btn_submit).isEnabled());
        // "." alone is not an amount.
        type(withdraw, R.id.et_input_money, ".");
        withdraw.findViewById(R.id.btn_submit).performClick();
        assertEquals(withdraw, top(activity)); // no amount, no withdrawal
        type(withdraw, R.id.et_input_money, "100.5");
        withdraw.findViewById(R.id.btn_submit).performClick();
        android.view.View done = top(activity);
        assertEquals("提现详情", activity.getTitle().toString());
        // The withdrawal is read back from the static list of the last record group, as its newest
        // row.
        List<TradingRecord.PayHistoryDetail> rows = TradingRecordListFragment.sTradingList
                .get(TradingRecordListFragment.sTradingList.size() - 1).getPayHistoryDetailList();
        assertEquals("提现-中国建设银行", rows.get(rows.size() - 1).getPlanName());
        assertEquals(100.5f, rows.get(rows.size() - 1).getMoney(), 0f);
        assertTrue(done.findViewById(R.id.btn_confirm).getGlobalVisibleRect(new Rect())); // below the rows, on the screen
        done.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRealNameIsKeptOnceConfirmedAndThenShownReadOnly() {
        // Clears the static name, so the first screen opens as an editable form.
        VerifyNameFragment.sName = null;
        VerifyNameActivity first = Robolectric.buildActivity(VerifyNameActivity.class).setup().get();
        android.view.View form = top(first);
        assertEquals("实名信息", first.getTitle().toString());
        type(form, R.id.et_name_input, "王小明");
        type(form, R.id.et_id_number_input, "110101199003078515");
        form.findViewById(R.id.btn_next).performClick();
        // Confirming the name finishes the screen.
        assertTrue(first.isFinishing());

        // A fresh activity still shows the confirmed name. Its ID field is disabled and its next
        // button hidden.
        android.view.View again = top(Robolectric.buildActivity(VerifyNameActivity.class).setup().get());
        assertEquals("王小明", ((TextView) again.findViewById(R.id.et_name_input)).getText().toString());
        assertFalse(again.findViewById(R.id.et_id_number_input).isEnabled());
        assertEquals(android.view.View.INVISIBLE, again.findViewById(R.id.btn_next).getVisibility());
    }

    static void dragToTheEnd(RecyclerView list) {
        // All three events share the down time t. The move goes to y = -5000, far above the list,
        // so the drag scrolls to the end and triggers the next page.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, -5000, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 100, -5000, 0));
    }

    /**
     * Month headers are the rows with item type 0.
     */
    static long headers(RecyclerView list) {
        return ((PayHistoryActivity.PayHistoryAdapter) list.getAdapter()).getData().stream()
                .filter(row -> row.getItemType() == 0).count();
    }

    @Test
    public void payHistoryPagesWhenScrolledToTheEndWithOneHeaderAMonth() {
        // Wallet of 12800, the same as the other tests.
        logIn("10001", "tk-10001-5f2c9a", 12800);
        // twelve rows over three months (the user's charges and what they paid for)
        StandInUsers.setHistory("10001",
                new Object[]{"充值", 9800, "2018-05-03 10:12:00", "charge", 0},
                new Object[]{"英超焦点：曼城主场让球分析", -1500, "2018-05-04 21:40:00", "arts", 501},
                new Object[]{"周六002 方案", -3800, "2018-05-19 18:05:00", "game", 7001},
                new Object[]{"必发数据", -500, "2018-05-27 09:30:00", "match_payout", 9001},
                new Object[]{"充值", 4900, "2018-06-01 08:00:00", "charge", 0},
                new Object[]{"西甲：皇马客场大小球解读", -2800, "2018-06-02 20:15:00", "arts", 502},
                new Object[]{"周日005 方案", -3800, "2018-06-10 14:22:00", "game", 7005},
                new Object[]{"充值优惠", 55000, "2018-06-15 11:11:00", "charge", 0},
                new Object[]{"德甲：拜仁让球解读", -1800, "2018-06-21 19:45:00", "arts", 503},
                new Object[]{"必发数据", -500, "2018-06-29 22:05:00", "match_payout", 9002},
                new Object[]{"周三010 方案", -3800, "2018-07-04 17:30:00", "game", 7010},
                new Object[]{"意甲：尤文客场分析", -1500, "2018-07-08 20:00:00", "arts", 504});
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        PayHistoryActivity.start(context);
        PayHistoryActivity activity = Robolectric.buildActivity(PayHistoryActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        // Pages hold five records. The first page shows the five newest, spread over two months,
        // so 7 rows means 5 records and 2 headers.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals(2, headers(list));
        List<PayHistory> data = ((PayHistoryActivity.PayHistoryAdapter) list.getAdapter()).getData();
        // Row 0 is the header of the newest month, and row 1 is that month's newest record.
        assertEquals("2018年7月", data.get(0).pinnedHeaderName);
        assertEquals("意甲：尤文客场分析", data.get(1).subject);

        dragToTheEnd(list);
        // The second page adds five more records and a third month's header: 10 records plus 3
        // headers gives 13.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(3, headers(list));
        dragToTheEnd(list);
        // The last page adds the remaining 2 records to a month that already has a header: 12 plus
        // 3 gives 15.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertEquals(3, headers(list));

        // Refresh drops back to the first page of 7 rows.
        activity.pageManager.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // Row 1 is an "arts" record, so clicking it opens ArticleDetailActivity.
        clickRow(list, 1);
        assertEquals(ArticleDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
