/*
 * Binds each view field of a MatchAdapter2 row holder to the matching child of the item view, and
 * clears those fields again on unbind. The constructor looks up fifteen children by id and
 * expected type, including the hit and prediction views that MatchAdapter's binding does not
 * touch; ButterKnife throws if one is missing or has another type. unbind drops the holder
 * reference first, so a second call throws and does not null the fields twice.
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

public class MatchAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder bound by the constructor; null once unbind has run, which marks the binding as
   * cleared.
   */
  private MatchAdapter2.ViewHolder target;

  @UiThread
  public MatchAdapter2$ViewHolder_ViewBinding(MatchAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each quoted name only appears in the exception message when that id is absent from source or
    // the view has another class.
    target.tvMatchId = Utils.findRequiredViewAsType(source, R.id.tv_match_id, "field 'tvMatchId'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.remindFlag = Utils.findRequiredViewAsType(source, R.id.remind_flag, "field 'remindFlag'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'tvHomeTeamName'", TextView.class);
    target.imgHomeTeamLogo = Utils.findRequiredViewAsType(source, R.id.img_home_team_logo, "field 'imgHomeTeamLogo'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.imgAwayTeamLogo = Utils.findRequiredViewAsType(source, R.id.img_away_team_logo, "field 'imgAwayTeamLogo'", ImageView.class);
    target.tvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team_name, "field 'tvAwayTeamName'", TextView.class);
    // The hit and prediction views are bound here even though MatchAdapter2 writes no data into
    // them, so item_match must still contain all five ids or construction throws.
    target.hit = Utils.findRequiredViewAsType(source, R.id.hit, "field 'hit'", ImageView.class);
    target.imgHasHitPrediction1 = Utils.findRequiredViewAsType(source, R.id.img_has_hit_prediction_1, "field 'imgHasHitPrediction1'", ImageView.class);
    target.tvPrediction1 = Utils.findRequiredViewAsType(source, R.id.tv_prediction_1, "field 'tvPrediction1'", TextView.class);
    target.imgHasHitPrediction2 = Utils.findRequiredViewAsType(source, R.id.img_has_hit_prediction_2, "field 'imgHasHitPrediction2'", ImageView.class);
    target.tvPrediction2 = Utils.findRequiredViewAsType(source, R.id.tv_prediction_2, "field 'tvPrediction2'", TextView.class);
    target.singleFixFlag = Utils.findRequiredViewAsType(source, R.id.single_fix_flag, "field 'singleFixFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter2.ViewHolder target = this.target;
    // Only the first unbind proceeds; any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields bound above are set back to null so the holder no longer keeps the item
    // view's children alive.
    target.tvMatchId = null;
    target.tvLeagueName = null;
    target.remindFlag = null;
    target.tvMatchTime = null;
    target.tvHomeTeamName = null;
    target.imgHomeTeamLogo = null;
    target.tvResult = null;
    target.imgAwayTeamLogo = null;
    target.tvAwayTeamName = null;
    target.hit = null;
    target.imgHasHitPrediction1 = null;
    target.tvPrediction1 = null;
    target.imgHasHitPrediction2 = null;
    target.tvPrediction2 = null;
    target.singleFixFlag = null;
  }
}
