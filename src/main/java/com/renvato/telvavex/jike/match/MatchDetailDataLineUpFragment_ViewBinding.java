/*
 * Wires the views of an inflated lineup layout into the fields of MatchDetailDataLineUpFragment
 * and clears them again afterwards. The constructor first lets the base binding bind its own
 * views, then looks up each lineup view by id and casts it to the field's type. unbind must run at
 * most once per binding: it drops the stored target, nulls every field it set, and only then hands
 * off to the base unbind.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;

public class MatchDetailDataLineUpFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind, so a null value means the bindings have already
   * been released.
   */
  private MatchDetailDataLineUpFragment target;

  @UiThread
  public MatchDetailDataLineUpFragment_ViewBinding(MatchDetailDataLineUpFragment target,
      View source) {
    // The base binding runs first, so any views it assigns are already in place before the lineup
    // fields are filled.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view found is not of the requested class, so a layout change fails
    // here instead of later with a null field.
    target.homePlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.homePlayerRecyclerView, "field 'homePlayerRecyclerView'", RecyclerView.class);
    target.awayPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.awayPlayerRecyclerView, "field 'awayPlayerRecyclerView'", RecyclerView.class);
    target.footballPosition = Utils.findRequiredViewAsType(source, R.id.footballPosition, "field 'footballPosition'", FootballPosition.class);
    target.formationHome = Utils.findRequiredViewAsType(source, R.id.formation_home, "field 'formationHome'", TextView.class);
    target.formationAway = Utils.findRequiredViewAsType(source, R.id.formation_away, "field 'formationAway'", TextView.class);
    target.refereeName = Utils.findRequiredViewAsType(source, R.id.referee_name, "field 'refereeName'", RadiusTextView.class);
    target.lineupHomeTitle = Utils.findRequiredViewAsType(source, R.id.lineup_home_title, "field 'lineupHomeTitle'", TextView.class);
    target.lineupAwayTitle = Utils.findRequiredViewAsType(source, R.id.lineup_away_title, "field 'lineupAwayTitle'", TextView.class);
    target.lineupTitle = Utils.findRequiredViewAsType(source, R.id.lineup_title, "field 'lineupTitle'", TextView.class);
    target.coachHome = Utils.findRequiredViewAsType(source, R.id.coach_home, "field 'coachHome'", TextView.class);
    target.coachAway = Utils.findRequiredViewAsType(source, R.id.coach_away, "field 'coachAway'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDetailDataLineUpFragment target = this.target;
    // A second unbind finds null here and throws, instead of silently running the nulling steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views, so they are not held
    // while the fragment object outlives its view.
    target.homePlayerRecyclerView = null;
    target.awayPlayerRecyclerView = null;
    target.footballPosition = null;
    target.formationHome = null;
    target.formationAway = null;
    target.refereeName = null;
    target.lineupHomeTitle = null;
    target.lineupAwayTitle = null;
    target.lineupTitle = null;
    target.coachHome = null;
    target.coachAway = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
