/*
 * Wires LoginFragment's views and click handlers on top of the bindings done by
 * BaseFragment_ViewBinding. The three form buttons send taps to click, and the QQ, WeChat and
 * Weibo views send them to thirdLoginClick. Every clickable view is kept privately so that unbind
 * can remove its listener. unbind clears this class's fields and listeners first and then hands
 * off to the base binding's unbind.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginFragment target;

  private View viewLoginBtnForgotPassword;

  private View viewLoginBtnSubmit;

  private View viewLoginBtnRegister;

  private View viewQq;

  private View viewWechat;

  private View viewWeibo;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    // The base binding runs first, so BaseFragment's own bound members are set before these
    // fields.
    super(target, source);

    // This class keeps its own reference typed as LoginFragment, so it can set fields that the
    // base binding does not know about.
    this.target = target;

    View view;
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'mPhoneEdt'", AppCompatEditText.class);
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.loginPassword, "field 'mPasswordEdt'", AppCompatEditText.class);
    // This view is both a field and a click target, so it is found once, cast into the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.loginBtnSubmit, "field 'loginBtnSubmit' and method 'click'");
    target.loginBtnSubmit = Utils.castView(view, R.id.loginBtnSubmit, "field 'loginBtnSubmit'", Button.class);
    viewLoginBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtnForgotPassword, "field 'loginBtnForgotPassword' and method 'click'");
    target.loginBtnForgotPassword = Utils.castView(view, R.id.loginBtnForgotPassword, "field 'loginBtnForgotPassword'", Button.class);
    viewLoginBtnForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtnRegister, "field 'loginBtnRegister' and method 'click'");
    target.loginBtnRegister = Utils.castView(view, R.id.loginBtnRegister, "field 'loginBtnRegister'", Button.class);
    viewLoginBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three third-party views get only listeners and no field on the fragment. They share
    // thirdLoginClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.qq, "method 'thirdLoginClick'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'thirdLoginClick'");
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'thirdLoginClick'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLoginClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A null target means unbind already ran. A second call throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdt = null;
    target.mPasswordEdt = null;
    target.loginBtnSubmit = null;
    target.loginBtnForgotPassword = null;
    target.loginBtnRegister = null;

    // Clearing each listener releases the anonymous class, which holds a reference to the
    // fragment.
    viewLoginBtnSubmit.setOnClickListener(null);
    viewLoginBtnSubmit = null;
    viewLoginBtnForgotPassword.setOnClickListener(null);
    viewLoginBtnForgotPassword = null;
    viewLoginBtnRegister.setOnClickListener(null);
    viewLoginBtnRegister = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;

    // The base unbind runs last, after this subclass has released its own views and listeners.
    super.unbind();
  }
}
