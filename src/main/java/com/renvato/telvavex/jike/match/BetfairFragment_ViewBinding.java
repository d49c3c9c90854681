/*
 * Binds the fragment's two list views by id after the base binding has run; unbind nulls them and
 * then calls the base class's unbind.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class BetfairFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BetfairFragment target;

  @UiThread
  public BetfairFragment_ViewBinding(BetfairFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BetfairFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;

    // The base unbind runs last, after this class has cleared its target and fields. A repeated
    // unbind throws above before it reaches this call.
    super.unbind();
  }
}
