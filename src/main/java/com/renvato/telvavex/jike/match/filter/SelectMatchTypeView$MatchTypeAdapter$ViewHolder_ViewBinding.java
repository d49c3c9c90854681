/*
 * ButterKnife binding for the row holder of SelectMatchTypeView's adapter. The constructor finds
 * the required type-name text and select-flag image in one row view, and fails if either is absent
 * or of the wrong type. The holder's constructor calls ButterKnife.bind, so each inflated row gets
 * its own instance. unbind clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.renvato.telvavex.jike.match.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class SelectMatchTypeView$MatchTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMatchTypeView.MatchTypeAdapter.ViewHolder target;

  @UiThread
  public SelectMatchTypeView$MatchTypeAdapter$ViewHolder_ViewBinding(SelectMatchTypeView.MatchTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.selectFlag = Utils.findRequiredViewAsType(source, R.id.select_flag, "field 'selectFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMatchTypeView.MatchTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeName = null;
    target.selectFlag = null;
  }
}
