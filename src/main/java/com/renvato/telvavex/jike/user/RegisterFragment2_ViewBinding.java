/*
 * Connects a registration fragment to its layout. The constructor looks up two password EditTexts
 * and a submit Button in the source view and stores them on the fragment, then routes the button's
 * clicks to the fragment's submit method through a debouncing listener. unbind is meant to run
 * once after the constructor: it clears the fields and the listener, then hands off to the parent
 * binding.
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

public class RegisterFragment2_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterFragment2 target;

  /**
   * Kept only so unbind can remove the click listener from the same button view.
   */
  private View viewSubmit;

  @UiThread
  public RegisterFragment2_ViewBinding(final RegisterFragment2 target, View source) {
    super(target, source);

    this.target = target;

    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    View view;
    // A single lookup serves both the submit field and the click wiring, so the button is found
    // once.
    target.submit = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'submit'"), R.id.btn_submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment2 target = this.target;
    // Because target is nulled on the first call, a second unbind is detected here and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword1 = null;
    target.etPassword2 = null;
    target.submit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
