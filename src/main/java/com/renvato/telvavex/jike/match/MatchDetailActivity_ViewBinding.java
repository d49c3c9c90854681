/*
 * Connects a MatchDetailActivity to the views of its layout. The constructor looks up each view by
 * resource id under a root view and stores it in a field of the activity. unbind() later sets
 * every one of those fields back to null. The binder holds its own reference to the activity only
 * between binding and unbinding, and that reference also tells unbind() whether it has already
 * run.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;
import com.hedgehog.ratingbar.RatingBar;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to tell whether the bindings
   * were already cleared.
   */
  private MatchDetailActivity target;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    // Uses the activity window's decor view as the search root, so ids are found anywhere in the
    // window; the content view must already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the given class.
    // Butter Knife throws an IllegalStateException naming the quoted field otherwise, so a renamed
    // or removed layout id fails here at bind time rather than later as a null field.
    target.imgHomeTeamLogo = Utils.findRequiredViewAsType(source, R.id.img_home_team_logo, "field 'imgHomeTeamLogo'", ImageView.class);
    target.tvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'tvHomeTeamName'", TextView.class);
    target.tvHomeTeamRank = Utils.findRequiredViewAsType(source, R.id.tv_home_team_rank, "field 'tvHomeTeamRank'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.tvMatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_match_number, "field 'tvMatchNumber'", TextView.class);
    target.tvHalf = Utils.findRequiredViewAsType(source, R.id.tv_half, "field 'tvHalf'", TextView.class);
    target.imgAwayTeamLogo = Utils.findRequiredViewAsType(source, R.id.img_away_team_logo, "field 'imgAwayTeamLogo'", ImageView.class);
    target.tvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team_name, "field 'tvAwayTeamName'", TextView.class);
    target.tvAwayTeamRank = Utils.findRequiredViewAsType(source, R.id.tv_away_team_rank, "field 'tvAwayTeamRank'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.bottomDataTips = Utils.findRequiredViewAsType(source, R.id.bottom_data_tips, "field 'bottomDataTips'", TextView.class);
    // These two are fetched as plain View with no type check, so any view class carrying these ids
    // satisfies them.
    target.bottomSave = Utils.findRequiredView(source, R.id.ll_save, "field 'bottomSave'");
    target.mBtnSave = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbarContent'", ViewGroup.class);
    target.tv_toolbar_home_team_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_home_team_name, "field 'tv_toolbar_home_team_name'", TextView.class);
    target.tv_toolbar_away_team_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_away_team_name, "field 'tv_toolbar_away_team_name'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarVSTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_vs_info, "field 'toolbarVSTitle'", TextView.class);
    target.forecastContainer = Utils.findRequiredViewAsType(source, R.id.forecast_container, "field 'forecastContainer'", ViewGroup.class);
    // The two prediction labels must be RadiusTextView and the confidence view must be the
    // RatingBar class (or subclasses) in the layout, or the typed lookup throws.
    target.tvPrediction1 = Utils.findRequiredViewAsType(source, R.id.tv_prediction_1, "field 'tvPrediction1'", RadiusTextView.class);
    target.tvPrediction2 = Utils.findRequiredViewAsType(source, R.id.tv_prediction_2, "field 'tvPrediction2'", RadiusTextView.class);
    target.forecastConfidence = Utils.findRequiredViewAsType(source, R.id.forecast_confidence, "field 'forecastConfidence'", RatingBar.class);
    target.forecastAlgorithm = Utils.findRequiredViewAsType(source, R.id.forecast_algorithm, "field 'forecastAlgorithm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local so the binder's own field can be cleared before the views
    // are released.
    MatchDetailActivity target = this.target;
    // A second unbind() finds the reference already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding; code
    // that reads these fields afterwards gets null.
    target.imgHomeTeamLogo = null;
    target.tvHomeTeamName = null;
    target.tvHomeTeamRank = null;
    target.tvVs = null;
    target.tvMatchNumber = null;
    target.tvHalf = null;
    target.imgAwayTeamLogo = null;
    target.tvAwayTeamName = null;
    target.tvAwayTeamRank = null;
    target.mViewpager = null;
    target.bottomDataTips = null;
    target.bottomSave = null;
    target.mBtnSave = null;
    target.mTabLayout = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.toolbarContent = null;
    target.tv_toolbar_home_team_name = null;
    target.tv_toolbar_away_team_name = null;
    target.toolbarTitle = null;
    target.toolbarVSTitle = null;
    target.forecastContainer = null;
    target.tvPrediction1 = null;
    target.tvPrediction2 = null;
    target.forecastConfidence = null;
    target.forecastAlgorithm = null;
  }
}
