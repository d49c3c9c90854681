/*
 * Binds the password-reset screen's views to a ForgetPasswordActivity and sends taps on its
 * verify-code and submit buttons to getVerifyCode and attempSubmit. The two-argument constructor
 * finds each view by id under the source view and assigns it to the activity's field. It also
 * keeps the two clickable views in private fields so that unbind can detach their listeners later.
 * unbind nulls the activity's view fields, clears both listeners and drops its own target. It can
 * run only once.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewBtnSubmit;

  private View viewBtnGetVerifyCode;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The decor view is the search root, so this overload works only after the activity has called
    // setContentView. Otherwise findRequiredView throws because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'getVerifyCode'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    // The raw view is kept so that unbind can clear its listener even after the activity's field
    // has been nulled.
    viewBtnGetVerifyCode = view;
    // A DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one
    // burst of taps triggers a single getVerifyCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", AppCompatEditText.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", AppCompatEditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'attempSubmit'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attempSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnGetVerifyCode = null;
    target.etVerifyCode = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.submit = null;

    // Clearing the listeners releases the anonymous classes, which each hold a reference to the
    // activity.
    viewBtnGetVerifyCode.setOnClickListener(null);
    viewBtnGetVerifyCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
