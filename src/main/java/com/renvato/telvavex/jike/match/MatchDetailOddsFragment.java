/*
 * Hosts five tabbed odds pages for one match inside a ViewPager, and builds them only once the
 * view exists. The Match arrives as a serialized argument read in onCreate, and ButterKnife binds
 * the tab strip and pager in onCreateView. onActivityCreated then creates the child pages from
 * that match, so the match and the views must both be ready first. Selecting a tab posts a
 * ChangeSaveButtonEvent that is true only for the first page. The public save and noPadding calls
 * are forwarded to that same first page, and setViewpager lets a caller switch tabs while the
 * views are bound.
 */
package com.renvato.telvavex.jike.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.match.betfair.betfaitcontainer.BetfairContainerFragment;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.utils.DateUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MatchDetailOddsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MatchDetailOddsFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Match match;
    private Unbinder mUnBinder;
    private ArrayList<Fragment> fragmentArrayList;
    private boolean isBuy = false;

    /**
     * Builds the pages in tab order. Index 0 must stay the MatchDetailOddsPriceFragment, because
     * noPadding and save cast position 0 to that type, and the order must line up with pageTitles
     * in the adapter. The third page reads match fields directly, so match must be non-null by the
     * time this runs.
     */
    private ArrayList<Fragment> initFragment() {
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add( MatchDetailOddsPriceFragment.newInstance(match));
        fragmentArrayList.add(BetfairContainerFragment.newInstance(match));
        fragmentArrayList.add( LotteryStatisticsFragment.newInstance(
                match.dataId,
                DateUtils.formatDateString(match.datetime,"yyyy-MM-dd HH:mm:ss"), match.leagueName));
        // One class serves two tabs, told apart only by the string passed with the match.
        fragmentArrayList.add( MatchDetailOddsAsianFragment.newInstance(match, "Asian"));
        fragmentArrayList.add(MatchDetailOddsAsianFragment.newInstance(match, "European"));
        return fragmentArrayList;
    }
    private DataFragmentAdapter fragmentAdapter;
    private void initViewPager() {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        fragmentAdapter= new DataFragmentAdapter(getChildFragmentManager(), initFragment());
        viewpager.setAdapter(fragmentAdapter);
        // With five pages, a limit of 4 keeps every page alive. From page 0, pages 1 to 4 are all
        // within reach, and the same holds from page 4 back to page 0.
        viewpager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position==0 is true only on the first tab, so selecting tab 2 posts show=false
                // and returning to tab 0 posts show=true.
                EventBus.getDefault().post(new ChangeSaveButtonEvent(position==0));
            }
        });
    }

    public static MatchDetailOddsFragment newInstance(Match match) {
        MatchDetailOddsFragment fragment = new MatchDetailOddsFragment();
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        fragment.setArguments(args);
        return fragment;
    }


    public void noPadding() {
        if (fragmentAdapter != null && viewpager != null) {
            // instantiateItem returns the page the adapter already holds for index 0, or creates
            // it through getItem. The cast relies on initFragment putting the price page first.
            MatchDetailOddsPriceFragment priceFragment = (MatchDetailOddsPriceFragment) fragmentAdapter.instantiateItem(viewpager, 0);
            if (priceFragment != null) {
                priceFragment.noPadding();
            }
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has set match and onCreateView has bound tabLayout and viewpager,
        // and initViewPager needs both.
        initViewPager();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one written in newInstance. Without arguments, match stays
            // null.
            match = (Match) getArguments().getSerializable("match");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_match_detail_odds, container, false);
        mUnBinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets tabLayout and viewpager to null, which is why noPadding and setViewpager
        // check viewpager before using it.
        mUnBinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void save() {
        MatchDetailOddsPriceFragment priceFragment = (MatchDetailOddsPriceFragment) fragmentAdapter.instantiateItem(viewpager, 0);
        if(priceFragment!=null){
            priceFragment.save();
        }
    }

    public void setViewpager(int which) {
        if (viewpager!=null){
            viewpager.setCurrentItem(which);
        }
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 竞彩奖金";
    }




    /**
     * Serves the prebuilt list from initFragment instead of creating pages on demand, so getItem
     * hands back the same instance for a given position every time.
     */
    class DataFragmentAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> mFragments = null;

        public DataFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Five titles, one per page in initFragment's order. getPageTitle indexes this array
         * directly by position.
         */
        final String[] pageTitles = new String[]{"即时奖金", "必发数据", "竞彩统计", "亚", "欧"};

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE reports every page as changed, so a notifyDataSetChanged call would
            // drop all pages and add them again.
            return POSITION_NONE;
        }

    }

    /**
     * Carries the show flag. It is posted from onPageSelected with true only when the first page
     * is selected.
     */
    public class ChangeSaveButtonEvent{
        boolean show;

        public ChangeSaveButtonEvent(boolean show) {
            this.show = show;
        }

        public boolean isShow() {
            return show;
        }
    }


}
