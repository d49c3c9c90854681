/*
 * Hosts a two-page swipeable screen that opens on a chosen page. starter puts the page index in
 * the Intent. onCreate inflates the layout, binds views, sizes a status-bar spacer, makes the
 * system status bar translucent and then builds the ViewPager. DataFragmentAdapter serves a
 * DataInfoFragment and a TrendChartInfoFragment from the list initFragment builds, and labels each
 * page from titles. The requested page is selected only after the adapter is attached and the tabs
 * are linked to the pager.
 */
package com.renvato.telvavex.jike.match.betfair.betfairInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.betfair.betfairInfo.fragment.DataInfoFragment;
import com.renvato.telvavex.jike.match.betfair.betfairInfo.fragment.TrendChartInfoFragment;
import com.renvato.telvavex.jike.utils.Utils;

import java.util.ArrayList;

public class BetfairInfoActivity extends AppCompatActivity {
    /**
     * Key under which starter stores the page index and onCreate reads it back.
     */
    private static final String EXTRA_PAGER = "pager";
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    com.androidkun.xtablayout.XTabLayout tabs;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.statusBar)
    View statusBar;

    private DataFragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fragmentArrayList;

    int currentPage = 0;

    /**
     * Tab labels indexed by page position; getPageTitle reads this array directly, so it must have
     * the same length and order as the list initFragment builds.
     */
    private final String[] titles = {"必发数据", "盈指走势图"};

    private ArrayList<Fragment> initFragment() {
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new DataInfoFragment());
        fragmentArrayList.add(new TrendChartInfoFragment());
        return fragmentArrayList;
    }

    private void initViewPager() {
        fragmentAdapter = new DataFragmentAdapter(getSupportFragmentManager(), initFragment());
        viewpager.setAdapter(fragmentAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive whichever one is showing.
        viewpager.setOffscreenPageLimit(1);
        tabs.setxTabDisplayNum(titles.length);
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * Opens the screen on the given page: 0 shows the data fragment, 1 the trend chart. onCreate
     * unboxes this extra, so the screen should be opened through this method so that the extra is
     * always set.
     */
    public static void starter(Context context, int pager) {
        Intent i = new Intent(context, BetfairInfoActivity.class);
        i.putExtra(EXTRA_PAGER, pager);
        context.startActivity(i);
    }

    /**
     * FLAG_TRANSLUCENT_STATUS exists only from API 19, so on older devices this method changes
     * nothing.
     */
    protected void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (on) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betfair_info);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        // The spacer takes the status bar's height so that content starts below the translucent
        // bar instead of under it.
        statusBar.getLayoutParams().height = Utils.getStatusBarHeight(this);
        setTranslucentStatus(true);
        ivBack.setOnClickListener(view -> finish());

        initViewPager();

        // The int stored by starter comes back boxed as an Integer. This step must follow
        // initViewPager because setCurrentItem needs the adapter in place.
        currentPage = (Integer) getIntent().getSerializableExtra(EXTRA_PAGER);
        viewpager.setCurrentItem(currentPage);
    }

    class DataFragmentAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> mFragments = null;

        public DataFragmentAdapter(FragmentManager fm, ArrayList<Fragment> f) {
            super(fm);
            mFragments = f;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-request every page whenever
            // notifyDataSetChanged is called, rather than keeping the old fragments.
            return POSITION_NONE;
        }

    }

}
