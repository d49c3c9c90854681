/*
 * Binds each view field of a MatchAdapter row holder to the matching child of the row view, and
 * later clears those fields again. The constructor looks up ten children by resource id and
 * expected type; ButterKnife throws if one is missing or has another type. unbind drops the holder
 * reference before nulling the fields, so the holder stops pointing at the row's views and a
 * second call fails fast.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class MatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it goes back to null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private MatchAdapter.ViewHolder target;

  @UiThread
  public MatchAdapter$ViewHolder_ViewBinding(MatchAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only goes into the exception message when the id is not found under
    // source or the view is not a TextView.
    target.tvMatchId = Utils.findRequiredViewAsType(source, R.id.tv_match_id, "field 'tvMatchId'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.remindFlag = Utils.findRequiredViewAsType(source, R.id.remind_flag, "field 'remindFlag'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'tvHomeTeamName'", TextView.class);
    target.imgHomeTeamLogo = Utils.findRequiredViewAsType(source, R.id.img_home_team_logo, "field 'imgHomeTeamLogo'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.imgAwayTeamLogo = Utils.findRequiredViewAsType(source, R.id.img_away_team_logo, "field 'imgAwayTeamLogo'", ImageView.class);
    target.tvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team_name, "field 'tvAwayTeamName'", TextView.class);
    target.singleFixFlag = Utils.findRequiredViewAsType(source, R.id.single_fix_flag, "field 'singleFixFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.ViewHolder target = this.target;
    // Reaching here means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the row's views; the set of fields cleared matches the
    // set bound in the constructor.
    target.tvMatchId = null;
    target.tvLeagueName = null;
    target.remindFlag = null;
    target.tvMatchTime = null;
    target.tvHomeTeamName = null;
    target.imgHomeTeamLogo = null;
    target.tvResult = null;
    target.imgAwayTeamLogo = null;
    target.tvAwayTeamName = null;
    target.singleFixFlag = null;
  }
}
