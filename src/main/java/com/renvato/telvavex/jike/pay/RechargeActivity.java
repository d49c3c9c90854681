/*
 * Screen that lists fixed recharge packages and starts payment for the one tapped. Tapping a row
 * opens RechargeDialog with the package's yuan price and point count scaled by 100. The dialog
 * calls the server and hands the charge to the Ping++ SDK, whose result comes back through
 * onActivityResult and becomes a success dialog, an error alert or a toast. The screen closes
 * itself when a ChargeSuccessEvent arrives on the EventBus; it registers for events in onCreate
 * and unregisters in onDestroy.
 */
package com.renvato.telvavex.jike.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.pay.event.ChargeSuccessEvent;
import com.renvato.telvavex.jike.setting.SettingPreferences;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity {

    public static final String EXTRA_PAY_ITEM = "restart";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * These are fixed packages, each with an equal yuan price and point count; the two largest are
     * flagged as hot.
     */
    List<RechargeItem> items = new ArrayList<RechargeItem>() {{
        add(new RechargeItem(49, 49));
        add(new RechargeItem(98, 98));
        add(new RechargeItem(245, 245));
        add(new RechargeItem(490, 490));
        add(new RechargeItem(980, 980,true));
        add(new RechargeItem(1960, 1960,true));
    }};

    RechargeItemAdapter adapter;

    /**
     * This is null when the activity was started without a ticket or article.
     */
    @Nullable
    PayItem payItem;
    @BindView(R.id.desc)
    TextView desc;


    /**
     * Only TicketInfo and Article items are put in the intent, each cast to its concrete type. Any
     * other PayItem, or null, opens the screen with no extra, so payItem is null in onCreate.
     */
    public static void start(Context context, PayItem payItem) {
        Intent intent = new Intent(context, RechargeActivity.class);

        if (payItem != null) {
            if (payItem instanceof TicketInfo) {
                intent.putExtra(EXTRA_PAY_ITEM, (TicketInfo) payItem);
            } else if (payItem instanceof Article) {
                intent.putExtra(EXTRA_PAY_ITEM, (Article) payItem);
            }
        }
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the Ping++ payment request code is handled; any other request code
        // or result code is ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");

                int resultCodeType;

                if (result == null) {
                    return;
                }

                // Maps the SDK's result string to a code: success 0, fail 1, cancel 2, invalid 3.
                // Any other string becomes -1, which matches no case below, so nothing is shown.
                switch (result) {
                    case "success":
                        resultCodeType = 0;
                        break;
                    case "fail":
                        resultCodeType = 1;
                        break;
                    case "cancel":
                        resultCodeType = 2;
                        break;
                    case "invalid":
                        resultCodeType = 3;
                        break;
                    default:
                        resultCodeType = -1;
                        break;
                }

                switch (resultCodeType) {
                    case 0:
                        PayStatusDialog payStatusDialog = new PayStatusDialog(RechargeActivity.this);

                        payStatusDialog.setPayItem(null)
                                .setActionType("charge")
                                .show();
                        break;

                    case 1:

                        showAlertDialog("支付失败", data.getExtras().getString("error_msg") + "\n" + data.getExtras().getString("extra_msg"));
                        break;

                    case 2:

                        showToast("取消支付");
                        break;

                    case 3:
                        // An invalid result is reported as the payment plugin not being installed,
                        // with a hint to install WeChat.
                        showAlertDialog("支付插件未安装", "选择微信支付请先安装微信客户端");
                        break;
                }
            }
        }
    }

    private void showAlertDialog(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title)
                .setPositiveButton("确定", null)
                .setMessage(message).show();
    }


    @Override
    public void onBackPressed() {
        // Logs a leave event after the normal back handling; the home button in
        // onOptionsItemSelected logs the same event.
        super.onBackPressed();
        AnalyticsManager.onEvent(this,"充值界面","离开");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        setTitle("充值");
        setHomeAsUpEnabled(true);
        // The extra is cast to PayItem when present; a missing extra gives null.
        payItem = (PayItem) getIntent().getSerializableExtra(EXTRA_PAY_ITEM);

        adapter = new RechargeItemAdapter(this, items);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(this)
                .setResId(R.color.white)
                .setBottom(ScreenUtils.dpToPxInt(RechargeActivity.this, 10))
                .build());

        recyclerView.setAdapter(adapter);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(rechargeItem -> {
            // Price and points are multiplied by 100 before reaching the dialog, which divides by
            // 100 for display. For example, the 49 package passes 4900 and 4900, shown as ¥49元 and
            // 49 points.
            RechargeDialog rechargeDialog = new RechargeDialog(RechargeActivity.this, rechargeItem.price * 100, rechargeItem.jingcaiCurrency * 100);
            rechargeDialog.show();
        });

        // This registration pairs with unregister in onDestroy; without it the ChargeSuccessEvent
        // handler would never run.
        EventBus.getDefault().register(RechargeActivity.this);

        // The notice appears only when the lottery setting is on and it has been acknowledged
        // fewer than three times. Each tap on the button raises the count, so after the third
        // acknowledgement the notice stops appearing.
        if(SettingPreferences.getLotteryOpen(this)&&SettingPreferences.getIgnoreLotteryRechargeNum()<3){
            Dialog dialog = new AlertDialog.Builder(this).setTitle("温馨提示")
                    .setMessage(Html.fromHtml("专家点券主要用于购买爱竞彩比赛分析文章，<b>不能用于购彩</b>。"))
                    .setPositiveButton("我知道了", (v, id) -> {
                        SettingPreferences.increaseIgnoreLotteryRechargeNum();
                    }).create();

            // Touches outside the dialog don't close it, so the count is raised through the
            // button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        // When the lottery setting is on, two red notes numbered 4 and 5 are appended after
        // whatever text desc already holds.
        if(SettingPreferences.getLotteryOpen(this)){
            desc.append("\n");
            desc.append(Html.fromHtml("<font color='#D74F42'>4、专家点券不能用于购彩。</font>"));
            desc.append("\n");
            desc.append(Html.fromHtml("<font color='#D74F42'>5、如需要购彩请在购彩页面内完成注册与存款。</font>"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Closes the screen when any ChargeSuccessEvent is posted while this activity is registered.
     */
    @Subscribe
    public void onEvent(ChargeSuccessEvent event) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // Home/up logs the same leave event as back and then finishes; the super call still
            // runs afterward.
            AnalyticsManager.onEvent(this,"充值界面","离开");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each package row with the yuan price followed by 元, the point count, and the
     * visibility of the hot badge.
     */
    class RechargeItemAdapter extends BaseRecyclerAdapter<RechargeItem> {

        public RechargeItemAdapter(Context context, List<RechargeItem> list) {
            super(context, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, RechargeItem rechargeItem) {
            holder.setText(R.id.price, String.format("%d元", rechargeItem.price));
            holder.setText(R.id.currency, String.format("%d", rechargeItem.jingcaiCurrency));
            holder.setVisible(R.id.hot_flag,rechargeItem.isHot);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_rechager;
        }
    }

    /**
     * One recharge package; isHot stays false when the two-argument constructor is used.
     */
    class RechargeItem {
        public int price;
        public int jingcaiCurrency;

        public boolean isHot;

        public RechargeItem(int price, int jingcaiCurrency) {
            this.price = price;
            this.jingcaiCurrency = jingcaiCurrency;
        }

        public RechargeItem(int price, int jingcaiCurrency,boolean isHot) {
            this.price = price;
            this.jingcaiCurrency = jingcaiCurrency;
            this.isHot = isHot;
        }
    }


}
