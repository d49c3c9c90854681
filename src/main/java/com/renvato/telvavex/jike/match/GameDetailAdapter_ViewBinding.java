/*
 * Looks up the four text views of an item_scheme row into GameDetailAdapter's fields and clears
 * them on unbind. Each required lookup throws IllegalStateException naming the field when the id
 * is missing or the view is not a TextView.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class GameDetailAdapter_ViewBinding implements Unbinder {
  private GameDetailAdapter target;

  @UiThread
  public GameDetailAdapter_ViewBinding(GameDetailAdapter target, View source) {
    this.target = target;

    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.vsInfo = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vsInfo'", TextView.class);
    target.rateInfo = Utils.findRequiredViewAsType(source, R.id.rate_info, "field 'rateInfo'", TextView.class);
    target.isRight = Utils.findRequiredViewAsType(source, R.id.isRight, "field 'isRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailAdapter target = this.target;
    // Unbinding twice throws; the first call drops the adapter reference before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.vsInfo = null;
    target.rateInfo = null;
    target.isRight = null;
  }
}
