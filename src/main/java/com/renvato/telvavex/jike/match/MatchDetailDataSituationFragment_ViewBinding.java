/*
 * Looks up the fragment's two recycler lists by id after the base binding's constructor has run,
 * and clears them on unbind before the base unbind runs. The stored target is nulled on the first
 * unbind, so a second call throws IllegalStateException. Either lookup throws if its id is missing
 * from the layout or is not a RecyclerView.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class MatchDetailDataSituationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MatchDetailDataSituationFragment target;

  @UiThread
  public MatchDetailDataSituationFragment_ViewBinding(MatchDetailDataSituationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.eventRecyclerView = Utils.findRequiredViewAsType(source, R.id.eventRecyclerView, "field 'eventRecyclerView'", RecyclerView.class);
    target.statRecyclerView = Utils.findRequiredViewAsType(source, R.id.statRecyclerView, "field 'statRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchDetailDataSituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventRecyclerView = null;
    target.statRecyclerView = null;

    super.unbind();
  }
}
