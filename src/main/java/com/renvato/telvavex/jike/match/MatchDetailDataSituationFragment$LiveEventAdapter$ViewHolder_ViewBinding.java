/*
 * Fills the three row views of a live-event holder by id when constructed and nulls them again on
 * unbind. The stored target is cleared on the first unbind, so a second call finds it null and
 * throws IllegalStateException.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class MatchDetailDataSituationFragment$LiveEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchDetailDataSituationFragment.LiveEventAdapter.ViewHolder target;

  @UiThread
  public MatchDetailDataSituationFragment$LiveEventAdapter$ViewHolder_ViewBinding(MatchDetailDataSituationFragment.LiveEventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or is not the stated view type,
    // so item_live_event must contain all three ids with these types.
    target.homeEventLayout = Utils.findRequiredViewAsType(source, R.id.home_event_layout, "field 'homeEventLayout'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.awayEventLayout = Utils.findRequiredViewAsType(source, R.id.away_event_layout, "field 'awayEventLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailDataSituationFragment.LiveEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeEventLayout = null;
    target.time = null;
    target.awayEventLayout = null;
  }
}
