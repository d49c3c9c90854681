/*
 * Binds the tips container from the inflated layout by id, failing at bind time if it is missing
 * or not a LinearLayout. unbind sets it back to null and can succeed only once.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class MatchDetailTipsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MatchDetailTipsFragment target;

  @UiThread
  public MatchDetailTipsFragment_ViewBinding(MatchDetailTipsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tipsContainer = Utils.findRequiredViewAsType(source, R.id.tips_container, "field 'tipsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchDetailTipsFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsContainer = null;

    super.unbind();
  }
}
