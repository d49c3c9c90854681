/*
 * Lists six fixed recharge options vertically; tapping one opens a RechargeDialog with the price
 * and coin amounts in cents. An optional PayItem arrives through arguments under "restart" and is
 * passed to PayStatusDialog when payment succeeds. Payment results come in through
 * onActivityResult, which the host activity forwards. When the lottery setting is on, a notice
 * appears until its button has been pressed three times.
 */
package com.renvato.telvavex.jike.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpFragment;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.pay.data.RechargeItem;
import com.renvato.telvavex.jike.pay.item.RechargeItemAdapter;
import com.renvato.telvavex.jike.setting.SettingPreferences;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.ScreenUtils;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends BaseMvpFragment {
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.desc) TextView desc;

  private List<RechargeItem> rechargeItemList = new ArrayList<>();
  private RechargeItemAdapter adapter;
  @Nullable PayItem payItem;

  /**
   * Only TicketInfo and Article are stored. Another PayItem type gets an empty bundle, and a null
   * item gets no arguments, so payItem stays null in both cases.
   */
  public static RechargeFragment getInstance(PayItem payItem) {
    RechargeFragment instance = new RechargeFragment();
    if (payItem != null) {
      Bundle bundle = new Bundle();
      if (payItem instanceof TicketInfo) {
        bundle.putSerializable("restart", (TicketInfo) payItem);
      } else if (payItem instanceof Article) {
        bundle.putSerializable("restart", (Article) payItem);
      }
      instance.setArguments(bundle);
    }
    return instance;
  }

  private void setupListView() {
    rechargeItemList = new ArrayList<RechargeItem>() {
      {
        add(new RechargeItem(49, 49));
        add(new RechargeItem(98, 98));
        add(new RechargeItem(245, 245));
        add(new RechargeItem(490, 490));
        add(new RechargeItem(980, 980, true));
        add(new RechargeItem(1960, 1960, true));
      }
    };
    adapter = new RechargeItemAdapter(getContext(), rechargeItemList);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext()).setResId(R.color.white)
        .setBottom(ScreenUtils.dpToPxInt(getContext(), 10))
        .build());
    recyclerView.setAdapter(adapter);

    // Amounts go in cents with no product id, so the 49 option gives the dialog 4900 and 4900.
    adapter.setOnItemClick(item -> new RechargeDialog(getActivity(),
        item.price * 100, item.jingcaiCurrency * 100).show());
  }

  private void showAlertDialog(String title, String msg) {
    new AlertDialog.Builder(getContext()).setTitle(title)
        .setPositiveButton("确定", null)
        .setMessage(msg)
        .show();
  }

  /**
   * The counter rises only through the positive button, so after three confirmations the notice is
   * never shown again. Touching outside the dialog does not close it.
   */
  private void showTips() {
    if (!SettingPreferences.getLotteryOpen(getContext())) {
      return;
    }
    int num = SettingPreferences.getIgnoreLotteryRechargeNum();
    if (num >= 3) {
      return;
    }
    String title = "温馨提示";
    // Html.fromHtml turns the <b> tag into bold text in the dialog message.
    String msg = "专家点券主要用于购买爱竞彩比赛分析文章，<b>不能用于购彩</b>。";
    AlertDialog dialog =
        new AlertDialog.Builder(getContext()).setTitle(title)
            .setMessage(Html.fromHtml(msg))
            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                SettingPreferences.increaseIgnoreLotteryRechargeNum();
              }
            })
            .create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @Override protected void initView() {
    showTips();
    setupListView();
  }

  @Override protected void initData() {

  }

  @Override protected int getLayoutId() {
    return R.layout.activity_recharge;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
            // payItem may be null here when the fragment was created without one.
            new PayStatusDialog(getContext()).setPayItem(payItem).setActionType("charge").show();
            break;
          case "cancel":
            Toast.makeText(getContext(), "取消支付", Toast.LENGTH_LONG).show();
            break;
          case "fail":
            showAlertDialog("支付失败",
                data.getExtras().getString("error_msg")
                    + "\n"
                    + data.getExtras().getString("extra_msg"));
            break;
          case "invalid":
            showAlertDialog("支付插件未安装", "选择微信支付请先安装微信客户端");
            break;

          // Unknown results are ignored silently.
          default:
        }
      }
    }
  }

  /**
   * Arguments exist only when getInstance received a non-null item, so payItem stays null
   * otherwise.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      payItem = (PayItem) getArguments().getSerializable("restart");
    }
  }

  @Override protected BasePresenter createPresenter() {
    return null;
  }
}
