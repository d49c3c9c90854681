/*
 * Connects AccountManagerActivity to its layout. It finds two text views and three switches by id
 * and stores them in the activity's fields. It attaches a debouncing click listener to each of
 * eight rows, and each listener forwards to the activity's onClick. Every row view is kept in its
 * own field so unbind can detach its listener, and unbind clears all of it and may run only once.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private AccountManagerActivity target;

  /**
   * Kept so unbind can remove the log-out row's listener; each following view field does the same
   * for its own row.
   */
  private View view2131297394;

  private View view2131296813;

  private View view2131296811;

  private View view2131296812;

  private View view2131296818;

  private View view2131296816;

  private View view2131296819;

  private View view2131296721;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set or the
   * required lookups fail.
   */
  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field if the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.switchWechat = Utils.findRequiredViewAsType(source, R.id.switch_wechat, "field 'switchWechat'", SwitchCompat.class);
    target.switchQQ = Utils.findRequiredViewAsType(source, R.id.switch_qq, "field 'switchQQ'", SwitchCompat.class);
    target.switchWeibo = Utils.findRequiredViewAsType(source, R.id.switch_weibo, "field 'switchWeibo'", SwitchCompat.class);
    // The same local is reused for each row before being saved to that row's field.
    view = Utils.findRequiredView(source, R.id.userItemLogOut, "method 'onClick'");
    view2131297394 = view;
    // A DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_change_username, "method 'onClick'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_change_password, "method 'onClick'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_change_phone, "method 'onClick'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_wechat, "method 'onClick'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_qq, "method 'onClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_weibo, "method 'onClick'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify_name, "method 'onClick'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.phone = null;
    target.switchWechat = null;
    target.switchQQ = null;
    target.switchWeibo = null;

    // Each listener is removed before its view is dropped, so the views stop referring back to the
    // activity.
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
