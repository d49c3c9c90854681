/*
 * Binds RegisterFragment1's two EditText fields and two buttons from its root view after the base
 * binding. It routes the next button to click() and the code button to getVerifyCode(), both
 * through debouncing listeners. unbind() clears this class's fields and listeners, then calls the
 * base unbind; a second call throws IllegalStateException.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class RegisterFragment1_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterFragment1 target;

  private View viewBtnNext;

  private View viewBtnGetVerifyCode;

  @UiThread
  public RegisterFragment1_ViewBinding(final RegisterFragment1 target, View source) {
    // The base binding runs first, so BaseFragment's own bindings exist before this fragment's
    // fields are set.
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // findRequiredView fails, naming the field and method in its message, when the layout lacks
    // the id, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // The button is kept so that unbind() can detach its listener later.
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    // Binds the code button the same way; a burst of taps is collapsed by the debouncing listener
    // before reaching getVerifyCode().
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'getVerifyCode'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    viewBtnGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerifyCode();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment1 target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.btnGetVerifyCode = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnGetVerifyCode.setOnClickListener(null);
    viewBtnGetVerifyCode = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
