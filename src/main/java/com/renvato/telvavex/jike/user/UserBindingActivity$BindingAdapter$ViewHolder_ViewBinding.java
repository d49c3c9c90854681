/*
 * Fills the three row views of a binding-list item (icon, platform name, status) by looking each
 * up in the row view and assigning it to the holder. No listeners are attached, so unbind only
 * nulls the fields. A second unbind throws IllegalStateException because target is already null.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class UserBindingActivity$BindingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserBindingActivity.BindingAdapter.ViewHolder target;

  @UiThread
  public UserBindingActivity$BindingAdapter$ViewHolder_ViewBinding(UserBindingActivity.BindingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.thirdName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'thirdName'", TextView.class);
    target.bindingStatus = Utils.findRequiredViewAsType(source, R.id.binding_status, "field 'bindingStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBindingActivity.BindingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.icon = null;
    target.thirdName = null;
    target.bindingStatus = null;
  }
}
