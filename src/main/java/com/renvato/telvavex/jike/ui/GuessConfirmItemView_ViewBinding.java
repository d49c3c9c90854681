/*
 * Binds the two view fields of a GuessConfirmItemView by looking up rt_content and iv_arrow_right
 * in a source view and casting them to their field types. unbind nulls both fields and drops the
 * target. Calling unbind a second time throws IllegalStateException.
 */
package com.renvato.telvavex.jike.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;

public class GuessConfirmItemView_ViewBinding implements Unbinder {
  private GuessConfirmItemView target;

  @UiThread
  public GuessConfirmItemView_ViewBinding(GuessConfirmItemView target) {
    // Uses the item view itself as the tree to search, which fits its children being inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public GuessConfirmItemView_ViewBinding(GuessConfirmItemView target, View source) {
    this.target = target;

    // Fails if the id is absent from source or the view has the wrong type. The quoted field name
    // appears in that failure message.
    target.mRtContent = Utils.findRequiredViewAsType(source, R.id.rt_content, "field 'mRtContent'", RadiusTextView.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessConfirmItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mRtContent = null;
    target.mIvArrowRight = null;
  }
}
