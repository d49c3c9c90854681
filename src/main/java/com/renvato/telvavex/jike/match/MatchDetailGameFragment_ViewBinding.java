/*
 * Finds the fragment's single recycler list by id after the base binding's constructor has run,
 * and clears it on unbind before handing off to the base unbind. Unbinding twice throws
 * IllegalStateException, because the stored target is cleared on the first call.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class MatchDetailGameFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MatchDetailGameFragment target;

  @UiThread
  public MatchDetailGameFragment_ViewBinding(MatchDetailGameFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchDetailGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
