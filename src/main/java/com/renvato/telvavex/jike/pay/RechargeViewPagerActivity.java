/*
 * Hosts a single RechargeFragment and passes it the optional PayItem from the start intent. Every
 * activity result is forwarded to the attached fragments, so the fragment can read the Ping++
 * payment outcome. The screen closes when a ChargeSuccessEvent is posted.
 */
package com.renvato.telvavex.jike.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.renvato.telvavex.jike.framework.mvp.BaseMvpFragmentActivity;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.pay.event.ChargeSuccessEvent;

import org.greenrobot.eventbus.Subscribe;

public class RechargeViewPagerActivity extends BaseMvpFragmentActivity {
  /**
   * Same key value that RechargeFragment uses for its argument.
   */
  private static final String EXTRA_PAY_ITEM  = "restart";
  @Nullable PayItem payItem;

  private BaseFragmentPageAdapter mFragmentPageAdapter;


  /**
   * Only TicketInfo and Article are put in the intent; other types start the screen without an
   * item.
   */
  public static void start(Context context, PayItem PayItem) {
    Intent intent = new Intent(context, RechargeViewPagerActivity.class);
    if (PayItem != null) {
      if (PayItem instanceof TicketInfo) {
        intent.putExtra(EXTRA_PAY_ITEM, (TicketInfo) PayItem);
      } else if (PayItem instanceof Article) {
        intent.putExtra(EXTRA_PAY_ITEM, (Article) PayItem);
      }
    }
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // setupUI reads payItem when it builds the fragment, so the field has to be set from the
    // intent before that.
    payItem = (PayItem) getIntent().getSerializableExtra(EXTRA_PAY_ITEM);
    registerEventBus();
    super.onCreate(savedInstanceState);
  }

  /**
   * Ping++ hands the payment result to this activity; RechargeFragment is the one that reads it.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every attached fragment receives the result, not only RechargeFragment.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Closes the screen after a charge succeeds. The subscriber is registered in onCreate through
   * registerEventBus.
   */
  @Subscribe public void onEvent(ChargeSuccessEvent e) {
    finish();
  }

  @Override protected void initData() {

  }

  @Override protected BasePresenter createPresenter() {
    return null;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_recharge_view_parger;
  }

  /**
   * Each run adds a new RechargeFragment to R.id.fragment_contain.
   */
  @Override protected void setupUI() {
    setTitle("充值中心");

    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    Fragment fragment = RechargeFragment.getInstance(payItem);

    transaction.add(R.id.fragment_contain, fragment);
    transaction.show(fragment);
    transaction.commit();
  }
}
