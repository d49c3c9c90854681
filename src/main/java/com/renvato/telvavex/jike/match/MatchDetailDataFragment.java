/*
 * Hosts five analysis pages for one match in a ViewPager with matching tabs, and orders the pages
 * by whether the match time has passed. newInstance puts the match into the arguments and onCreate
 * reads it back. onActivityCreated then sets matchStarted before attaching the adapter, because
 * the adapter's titles and page choice both read that flag. Each page is built from its title, so
 * the title and the content stay paired in either order.
 */
package com.renvato.telvavex.jike.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.match.entity.Match;

import java.util.Date;

public class MatchDetailDataFragment extends BaseFragment {
  @BindView(R.id.viewpager) ViewPager viewpager;
  @BindView(R.id.tabLayout) TabLayout tabLayout;

  DataFragmentAdapter adapter;
  Match match;
  /**
   * True when the current time is later than the match time; it picks which of the two title
   * orders the pager shows.
   */
  boolean matchStarted;

  public static MatchDetailDataFragment newInstance(Match match) {
    Bundle args = new Bundle();
    args.putSerializable("match", match);
    MatchDetailDataFragment fragment = new MatchDetailDataFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Computed from the clock on each activity creation; a match whose time equals now counts as
    // not started. It needs match, which onCreate set earlier in the lifecycle.
    matchStarted = new Date().getTime() > match.datetime.getTime();
    adapter = new DataFragmentAdapter(getChildFragmentManager());
    viewpager.setAdapter(adapter);
    // With five pages and a limit of three on each side, every page stays alive while the middle
    // tab (index 2) is showing.
    viewpager.setOffscreenPageLimit(3);
    tabLayout.setupWithViewPager(viewpager);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    match = (Match) getArguments().getSerializable("match");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_match_data, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public String getStatisticsName() {
    return "比赛细节 - 常规数据";
  }

  /**
   * Does nothing before the view is bound or after unbind, when the field is null. The index
   * follows the current title order, so index 0 opens "数据" before the match time and "赛况" after
   * it.
   */
  public void setViewpager(int viewpager) {
    if (this.viewpager != null) this.viewpager.setCurrentItem(viewpager);
  }

  class DataFragmentAdapter extends FragmentPagerAdapter {
    final String[] upcomingTitles = new String[] {"数据", "积分", "竞彩统计", "阵容", "赛况"};

    final String[] finishedTitles = new String[] {"赛况", "阵容", "竞彩统计", "数据", "积分"};

    public DataFragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      // Both arrays hold five titles, so either length gives the right count.
      return finishedTitles.length;
    }

    @Override public CharSequence getPageTitle(int position) {
      return matchStarted ? finishedTitles[position] : upcomingTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
      // Pages are chosen by title, not by position. Any title not listed falls to the "积分" page.
      switch ((String) getPageTitle(position)) {
        case "数据":
          return MatchDetailDataDataFragment.newInstance(match);
        case "积分":
          return MatchDetailDataScoreFragment.newInstance(match);
        case "赛况":
          return MatchDetailDataSituationFragment.newInstance(match);
        case "竞彩统计":
          return MatchDetailLotteryStatisticsFragment.newInstance(match);
        case "阵容":
          return MatchDetailDataLineUpFragment.newInstance(match);
        default:
          return MatchDetailDataScoreFragment.newInstance(match);
      }
    }
  }
}
