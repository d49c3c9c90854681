/*
 * Shows both teams' lineups for one match: starting and bench players in two lists, formations,
 * coaches, the referee and a pitch diagram. onActivityCreated reads the match from the arguments
 * and sets up both list adapters and the section titles. lazyLoad then requests the lineups for
 * match.dataId off the main thread and fills every view on the main thread, switching the page to
 * its content, empty or error state. Because loadData uses match and the adapters,
 * onActivityCreated has to have run before the lazy load.
 */
package com.renvato.telvavex.jike.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.result.LineupResult;
import com.renvato.telvavex.jike.network.Network;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;
import com.renvato.telvavex.jike.ui.list.FullyLinearLayoutManager;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class MatchDetailDataLineUpFragment extends BaseLoadingFragment {
  @BindView(R.id.referee_name) RadiusTextView refereeName;
  @BindView(R.id.formation_home) TextView formationHome;
  @BindView(R.id.formation_away) TextView formationAway;
  @BindView(R.id.coach_away) TextView coachAway;
  @BindView(R.id.coach_home) TextView coachHome;
  @BindView(R.id.lineup_title) TextView lineupTitle;
  @BindView(R.id.lineup_home_title) TextView lineupHomeTitle;
  @BindView(R.id.lineup_away_title) TextView lineupAwayTitle;
  @BindView(R.id.footballPosition) FootballPosition footballPosition;
  @BindView(R.id.awayPlayerRecyclerView) RecyclerView awayPlayerRecyclerView;
  @BindView(R.id.homePlayerRecyclerView) RecyclerView homePlayerRecyclerView;
  private PlayerAdapter homePlayerAdapter;
  Match match;
  private PlayerAdapter awayPlayerAdapter;

  public static MatchDetailDataLineUpFragment newInstance(Match match) {

    Bundle args = new Bundle();
    args.putSerializable("match", match);
    MatchDetailDataLineUpFragment fragment = new MatchDetailDataLineUpFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getContentLayoutId() {
    return R.layout.fragment_match_data_line_up;
  }

  @Override public String getStatisticsName() {
    return "比赛细节 - 分析 - 阵容";
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Read here rather than in onCreate; loadData dereferences it, so it must be set before the
    // lazy load fires.
    match = (Match) getArguments().getSerializable("match");
    // Both adapters start with no list; loadData supplies their rows.
    homePlayerAdapter = new PlayerAdapter(getContext(), null);
    homePlayerRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
    homePlayerRecyclerView.setNestedScrollingEnabled(false);
    homePlayerRecyclerView.setAdapter(homePlayerAdapter);

    awayPlayerAdapter = new PlayerAdapter(getContext(), null);
    awayPlayerRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
    awayPlayerRecyclerView.setNestedScrollingEnabled(false);
    awayPlayerRecyclerView.setAdapter(awayPlayerAdapter);

    lineupHomeTitle.setText(Html.fromHtml("(<font color='#FFA100'>黄色</font>字体为替补球员)"));
    lineupAwayTitle.setText(Html.fromHtml("(<font color='#FFA100'>黄色</font>字体为替补球员)"));
    // A match time still in the future titles the section "上场比赛阵容"; a time at or before now uses
    // "本场比赛阵容".
    if (match.datetime.getTime() > new Date().getTime()) {
      lineupTitle.setText("上场比赛阵容");
    } else {
      lineupTitle.setText("本场比赛阵容");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override protected void lazyLoad() {
    super.lazyLoad();
    // Data is fetched only when the base fragment triggers the lazy load, not when the view is
    // created.
    loadData();
  }

  /**
   * Returns "--" for null or empty text, so an absent coach name shows as "教练  --".
   */
  String dashIfEmpty(String text) {
    return TextUtils.isEmpty(text) ? "--" : text;
  }

  private void loadData() {
    // The subscription is registered with the base fragment. The request runs on the io scheduler
    // and the callbacks on the main thread, which the view updates below require.
    addSubscription(Network.getTelvaVexApi()
        .getMatchLineups(match.dataId.intValue())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          showContent();
          LineupResult.Data data = result.data;
          // setNewData replaces earlier rows with the starters and addData appends the bench, so a
          // reload starts over and starters always list above substitutes.
          homePlayerAdapter.setNewData(data.hLineupsInfo.lineups);
          homePlayerAdapter.addData(data.hLineupsInfo.lineupsBench);
          awayPlayerAdapter.setNewData(data.aLineupsInfo.lineups);
          awayPlayerAdapter.addData(data.aLineupsInfo.lineupsBench);
          formationHome.setText(dashIfEmpty(data.hLineupsInfo.formationTeamH));
          formationAway.setText(dashIfEmpty(data.aLineupsInfo.formationTeamA));
          refereeName.setText(String.format("主裁判：%s", dashIfEmpty(data.refereeName)));
          coachHome.setText("教练  " + dashIfEmpty(data.hLineupsInfo.coachTeamH));
          coachAway.setText("教练  " + dashIfEmpty(data.aLineupsInfo.coachTeamA));
          // Posted to the diagram's message queue so it runs after the text updates above have
          // been handled; the referee label is passed in.
          footballPosition.post(() -> {
            footballPosition.setData(data.hLineupsInfo, data.aLineupsInfo);
            footballPosition.changePosition(refereeName);
          });
        }, e -> {
          // A JSON parse failure shows the empty state and any other error shows the error view;
          // both print the stack trace.
          if ((e instanceof JsonParseException)) {
            showEmpty();
          } else {
            showErrorView();
          }
          e.printStackTrace();
        }));
  }

  /**
   * One row type serves both team lists; each player's eventType marks bench rows, so starters and
   * bench share one list.
   */
  class PlayerAdapter extends BaseRecyclerAdapter<LineupResult.Player> {
    public PlayerAdapter(Context context, List<LineupResult.Player> data) {
      super(context, data);
    }

    @Override protected int getLayoutResId() {
      return R.layout.item_match_player;
    }

    @Override @SuppressLint("DefaultLocale") protected void convert(BaseViewHolder holder, LineupResult.Player item) {
      holder.setText(R.id.shirtNumber, item.shirtnumber);
      holder.setText(R.id.name, item.person);
      // Total appearances come first, then the split: 10 starts and 3 substitute entries give
      // "13(10/3)". Goals/assists and yellow/red cards use the same slash form, such as "2/1".
      holder.setText(R.id.appearance, String.format("%d(%d/%d)", item.appearances + item.substituteIn, item.appearances, item.substituteIn));
      holder.setText(R.id.goal, String.format("%d/%d", item.goals, item.assists));
      holder.setText(R.id.card, String.format("%d/%d", item.yellowCards, item.redCards));
      // 黄色字体为替补球员
      if ("lineups_bench".equals(item.eventType)) {
        // Bench rows set all five cells to selected.
        holder.getView(R.id.shirtNumber).setSelected(true);
        holder.getView(R.id.name).setSelected(true);
        holder.getView(R.id.appearance).setSelected(true);
        holder.getView(R.id.goal).setSelected(true);
        holder.getView(R.id.card).setSelected(true);
      } else {
        // Rows are recycled, so a non-bench row must clear the selected state, or it would keep
        // the look of the bench row it last showed.
        holder.getView(R.id.shirtNumber).setSelected(false);
        holder.getView(R.id.name).setSelected(false);
        holder.getView(R.id.appearance).setSelected(false);
        holder.getView(R.id.goal).setSelected(false);
        holder.getView(R.id.card).setSelected(false);
      }
    }
  }
}
