/*
 * Shows a discount recharge screen with three preset offers in a two-column grid, the signed-in
 * user's masked phone number and the user's coin balance. Tapping an offer stores the expected
 * balance in JingcaiTemp and opens a RechargeDialog with amounts in cents. The Ping++ result in
 * onActivityResult then either commits JingcaiTemp to JingcaiSum and keeps the gain in addSum, or
 * rolls JingcaiTemp back. A later RechargeDiscountFinishEvent shows a "+gain" popup, and the
 * balance text is updated only after that popup closes.
 */
package com.renvato.telvavex.jike.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.arena.event.RechargeDiscountFinishEvent;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.pay.data.RechargeItem;
import com.renvato.telvavex.jike.pay.item.RechargeDiscountItemAdapter;
import com.renvato.telvavex.jike.ui.list.GridSpacingItemDecoration;
import com.renvato.telvavex.jike.user.LoginActivity;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pingplusplus.android.Pingpp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeDiscountActivity extends BaseActivity {

  @BindView(R.id.avatar) RoundedImageView avatar;
  @BindView(R.id.tv_phone) TextView tvPhone;
  @BindView(R.id.tv_current_jingcaibi) TextView tvCurrentJingcaibi;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  private List<RechargeItem> rechargeItemList = new ArrayList<>();
  private RechargeDiscountItemAdapter adapter;

  /**
   * 充值前精彩币总数
   */
  private int JingcaiSum;

  /**
   * Balance expected once the pending purchase succeeds; it equals JingcaiSum whenever no payment
   * is pending.
   */
  private int JingcaiTemp;

  /**
   * Coins gained by the last successful payment, computed before JingcaiSum is overwritten and
   * shown in the popup.
   */
  private int addSum;

  /**
   * The popup sits below the balance text and closes itself after 2500 ms. One second after any
   * dismissal, by the timer or by a touch, the balance text switches to JingcaiSum.
   * Observable.timer emits off the main thread, which is why both callbacks go through
   * runOnUiThread.
   */
  private void showPop() {
    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_add_jingcai, null, false);

    TextView tvAddJingcai = (TextView) contentView.findViewById(R.id.tv_add_jingcai);
    tvAddJingcai.setText("+" + addSum);

    PopupWindow pop = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT, true);
    pop.setAnimationStyle(R.style.pop_anim_style);
    pop.setTouchable(true);
    pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    pop.showAsDropDown(tvCurrentJingcaibi, 0, 0);
    pop.setOnDismissListener(
        () -> Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(aLong -> runOnUiThread(() -> {
          // 通知界面数字变化
          tvCurrentJingcaibi.setText(JingcaiSum + "");
        })));
    // 2.5秒后消失
    Observable.timer(2500, TimeUnit.MILLISECONDS)
        .subscribe(aLong -> runOnUiThread(pop::dismiss));
  }

  /**
   * Starts the screen with no extras; the user is read from User.getCurrentUser in onCreate.
   */
  public static void star(Context context) {
    Intent intent = new Intent(context, RechargeDiscountActivity.class);
    context.startActivity(intent);
  }

  /**
   * The wallet amount is divided by 100 with integer division, so 12345 shows as 123. Resetting
   * JingcaiTemp here drops any stale pending value. Without a current user, nothing changes.
   */
  private void update() {
    User currentUser = User.getCurrentUser();
    if (currentUser != null) {
      tvPhone.setText(currentUser.getHidePhoneNum());
      tvCurrentJingcaibi.setText(currentUser.getWalletAmount() / 100 + "");

      JingcaiSum = currentUser.getWalletAmount() / 100;
      JingcaiTemp = JingcaiSum;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //支付页面返回处理
    if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
      if (resultCode == Activity.RESULT_OK) {
        String result = data.getExtras().getString("pay_result");
        if (result == null) {
          return;
        }
        switch (result) {
          case "success":
            // Example: with JingcaiSum 100 and an offer of price 300 plus 30 bonus, JingcaiTemp is
            // 430. On success addSum becomes 330 and JingcaiSum becomes 430, while the text keeps
            // showing 100 until the popup closes.
            addSum = JingcaiTemp - JingcaiSum;
            JingcaiSum = JingcaiTemp;
            new PayStatusDialog(this).setActionType("pay_discount").show();
            break;
          case "cancel":
            // Every outcome other than success discards the pending balance, so the next tap
            // starts from JingcaiSum.
            JingcaiTemp = JingcaiSum;
            showToast("取消支付");
            break;
          case "fail":
            JingcaiTemp = JingcaiSum;
            LogUtils.e("支付失败：" + data.getExtras().getString("error_msg") + "\n" + data.getExtras()
                .getString("extra_msg"));
            break;
          case "invalid":
            JingcaiTemp = JingcaiSum;
            LogUtils.e("支付插件未安装");
            break;

          default:
            JingcaiTemp = JingcaiSum;
        }
      }
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recharge_discount);
    unbinder = ButterKnife.bind(this);
    setTitle("充值优惠");
    EventBus.getDefault().register(this);
    // Each offer carries a price, a bonus coin count and a product id, and the tap handler passes
    // all three on.
    rechargeItemList = new ArrayList<RechargeItem>() {
      {
        add(new RechargeItem(300, 30, "VqsKj9CHHcNXWsWd"));
        add(new RechargeItem(500, 50, "4fKcThxJcqvhRRbq"));
        add(new RechargeItem(800, 100, "7xJvrpsnJMLnRMJw"));
      }
    };
    adapter = new RechargeDiscountItemAdapter(this, rechargeItemList);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));
    recyclerView.setAdapter(adapter);

    adapter.setOnItemClick(item -> {
      if (User.getCurrentUser() == null) {
        LoginActivity.start(this);
        return;
      }

      // Price 300 and bonus 30 make the dialog get 30000 and 33000. The second figure is the price
      // plus the bonus.
      JingcaiTemp = JingcaiSum + item.price + item.jingcaiCurrency;
      // 此处传的数值单位均为分
      new RechargeDialog(this, item.price * 100,
          (item.price * 100 + item.jingcaiCurrency * 100), item.productId).show();
    });

    // EventBus is already registered at this point, so an UpdateUserEvent after login still fills
    // in the phone and balance that update() skips here.
    if (User.getCurrentUser() == null) {
      LoginActivity.start(this);
      return;
    }
    update();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate, which happens even when onCreate returns early for
    // login.
    EventBus.getDefault().unregister(this);
  }

  /**
   * The MAIN thread mode lets update() touch views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpdateUserEvent e) {
    update();
  }

  /**
   * The popup reads addSum, so it reflects the payment last committed in onActivityResult.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RechargeDiscountFinishEvent e) {
    showPop();
  }
}
