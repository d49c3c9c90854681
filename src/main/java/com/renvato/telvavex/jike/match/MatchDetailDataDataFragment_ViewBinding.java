/*
 * Connects the match detail data fragment's fields to views in an inflated layout and routes
 * clicks on six text views to its onViewClicked method. The constructor looks up each view by id
 * under source, checks it against the field's type and stores it on the target. The clickable
 * views are also kept in this class's own fields, so unbind can detach their listeners. unbind
 * must run once on the same instance after the constructor: it clears the target's view fields and
 * those listeners, then hands off to the base binding's cleanup.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;
import com.renvato.telvavex.jike.ui.ResultBarChart;

public class MatchDetailDataDataFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled; unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private MatchDetailDataDataFragment target;

  /**
   * The six views that got click listeners are kept here so unbind can remove the listeners after
   * it has already nulled the matching fields on the target.
   */
  private View viewTvHistoryHad;

  private View viewTvHistoryHhad;

  private View viewTvHomeTeamHistoryHad;

  private View viewTvHomeTeamHistoryHhad;

  private View viewTvAwayTeamHistoryHad;

  private View viewTvAwayTeamHistoryHhad;

  @UiThread
  public MatchDetailDataDataFragment_ViewBinding(final MatchDetailDataDataFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing from the layout or the
    // view has another type, so a layout change fails at bind time rather than as a null later.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", ResultBarChart.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tvHomeTeamHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_team_history_title, "field 'tvHomeTeamHistoryTitle'", TextView.class);
    target.rvHomeTeamHistory = Utils.findRequiredViewAsType(source, R.id.rv_home_team_history, "field 'rvHomeTeamHistory'", RecyclerView.class);
    target.tvAwayTeamHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_away_team_history_title, "field 'tvAwayTeamHistoryTitle'", TextView.class);
    target.rvAwayTeamHistory = Utils.findRequiredViewAsType(source, R.id.rv_away_team_history, "field 'rvAwayTeamHistory'", RecyclerView.class);
    target.tvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'tvHomeTeamName'", TextView.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.tvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team_name, "field 'tvAwayTeamName'", TextView.class);
    target.rvSpecialData = Utils.findRequiredViewAsType(source, R.id.rv_special_data, "field 'rvSpecialData'", RecyclerView.class);
    target.tvHomeTeamHistoryInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_team_history_info, "field 'tvHomeTeamHistoryInfo'", TextView.class);
    target.tvAwayTeamHistoryInfo = Utils.findRequiredViewAsType(source, R.id.tv_away_team_history_info, "field 'tvAwayTeamHistoryInfo'", TextView.class);
    target.homeFutureMatch = Utils.findRequiredViewAsType(source, R.id.home_future_match, "field 'homeFutureMatch'", TextView.class);
    target.rvHomeFutureMatch = Utils.findRequiredViewAsType(source, R.id.rv_home_future_match, "field 'rvHomeFutureMatch'", RecyclerView.class);
    target.awayFutureMatch = Utils.findRequiredViewAsType(source, R.id.away_future_match, "field 'awayFutureMatch'", TextView.class);
    target.rvAwayFutureMatch = Utils.findRequiredViewAsType(source, R.id.rv_away_future_match, "field 'rvAwayFutureMatch'", RecyclerView.class);
    // Clickable views are fetched untyped first so one reference can be cast into the field, kept
    // for unbind and given a listener; the description names both the field and the method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_history_had, "field 'tvHistoryHad' and method 'onViewClicked'");
    target.tvHistoryHad = Utils.castView(view, R.id.tv_history_had, "field 'tvHistoryHad'", TextView.class);
    viewTvHistoryHad = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked once. All six listeners pass the tapped view
    // to the same method, which must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_hhad, "field 'tvHistoryHhad' and method 'onViewClicked'");
    target.tvHistoryHhad = Utils.castView(view, R.id.tv_history_hhad, "field 'tvHistoryHhad'", TextView.class);
    viewTvHistoryHhad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_team_history_had, "field 'tvHomeTeamHistoryHad' and method 'onViewClicked'");
    target.tvHomeTeamHistoryHad = Utils.castView(view, R.id.tv_home_team_history_had, "field 'tvHomeTeamHistoryHad'", TextView.class);
    viewTvHomeTeamHistoryHad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_team_history_hhad, "field 'tvHomeTeamHistoryHhad' and method 'onViewClicked'");
    target.tvHomeTeamHistoryHhad = Utils.castView(view, R.id.tv_home_team_history_hhad, "field 'tvHomeTeamHistoryHhad'", TextView.class);
    viewTvHomeTeamHistoryHhad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_away_team_history_had, "field 'tvAwayTeamHistoryHad' and method 'onViewClicked'");
    target.tvAwayTeamHistoryHad = Utils.castView(view, R.id.tv_away_team_history_had, "field 'tvAwayTeamHistoryHad'", TextView.class);
    viewTvAwayTeamHistoryHad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_away_team_history_hhad, "field 'tvAwayTeamHistoryHhad' and method 'onViewClicked'");
    target.tvAwayTeamHistoryHhad = Utils.castView(view, R.id.tv_away_team_history_hhad, "field 'tvAwayTeamHistoryHhad'", TextView.class);
    viewTvAwayTeamHistoryHhad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MatchDetailDataDataFragment target = this.target;
    // The first call nulls target, so a repeat call throws here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked unbound before any field is reset, so the instance counts as unbound even if a later
    // step throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so the fragment
    // must not use these fields after unbind.
    target.barChart = null;
    target.rvHistory = null;
    target.tvHomeTeamHistoryTitle = null;
    target.rvHomeTeamHistory = null;
    target.tvAwayTeamHistoryTitle = null;
    target.rvAwayTeamHistory = null;
    target.tvHomeTeamName = null;
    target.tvHistoryTitle = null;
    target.tvAwayTeamName = null;
    target.rvSpecialData = null;
    target.tvHomeTeamHistoryInfo = null;
    target.tvAwayTeamHistoryInfo = null;
    target.homeFutureMatch = null;
    target.rvHomeFutureMatch = null;
    target.awayFutureMatch = null;
    target.rvAwayFutureMatch = null;
    target.tvHistoryHad = null;
    target.tvHistoryHhad = null;
    target.tvHomeTeamHistoryHad = null;
    target.tvHomeTeamHistoryHhad = null;
    target.tvAwayTeamHistoryHad = null;
    target.tvAwayTeamHistoryHhad = null;

    // Each listener captures the target through the constructor's final parameter, so removing it
    // also removes the view's path back to the fragment.
    viewTvHistoryHad.setOnClickListener(null);
    viewTvHistoryHad = null;
    viewTvHistoryHhad.setOnClickListener(null);
    viewTvHistoryHhad = null;
    viewTvHomeTeamHistoryHad.setOnClickListener(null);
    viewTvHomeTeamHistoryHad = null;
    viewTvHomeTeamHistoryHhad.setOnClickListener(null);
    viewTvHomeTeamHistoryHhad = null;
    viewTvAwayTeamHistoryHad.setOnClickListener(null);
    viewTvAwayTeamHistoryHad = null;
    viewTvAwayTeamHistoryHhad.setOnClickListener(null);
    viewTvAwayTeamHistoryHhad = null;

    // Base cleanup runs last, after every field this class owns has been cleared.
    super.unbind();
  }
}
