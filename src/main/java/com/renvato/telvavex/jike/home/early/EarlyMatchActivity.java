/*
 * Shows two match-list pages in a ViewPager, each a MatchListFragment from MatchHomePageAdapter,
 * with TopTab wired to the pager so tabs and swipes stay in step. onCreate must inflate the layout
 * before ButterKnife binds the views, and bind before any view is touched. The filter view
 * forwards to whichever page is showing, and the back arrow finishes the activity.
 */
package com.renvato.telvavex.jike.home.early;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavex.telvavex_android_framework.utils.StatusBarUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.MatchListFragment;
import com.renvato.telvavex.jike.ui.TopTab;
import com.renvato.telvavex.jike.utils.Utils;

public class EarlyMatchActivity extends AppCompatActivity {
    private MatchHomePageAdapter pageAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.top_tab)
    TopTab topTab;
    @BindView(R.id.tv_filter)
    View mFilter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.statusBar)
    View statusBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, EarlyMatchActivity.class);
        context.startActivity(intent);
    }

    private Unbinder mUnBinder;

    /**
     * instantiateItem on a FragmentPagerAdapter returns the fragment already added for that
     * position and calls getItem only when none exists, so this gives the page on screen rather
     * than a new copy.
     */
    MatchListFragment getMatchListFragment() {
        return (MatchListFragment) pageAdapter.instantiateItem(viewpager, viewpager.getCurrentItem());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.colorPrimary, false);
        setContentView(R.layout.activity_early_match);
        mUnBinder = ButterKnife.bind(this);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        // Once the translucent flag below is set, the layout starts under the system status bar,
        // so this spacer takes that bar's height to push the tabs below it.
        statusBar.getLayoutParams().height = Utils.getStatusBarHeight(this);
        setTranslucentStatus(true);

        pageAdapter = new MatchHomePageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pageAdapter);
        topTab.setup(viewpager);

        mFilter.setOnClickListener(view -> getMatchListFragment().startMatchFilter());
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, so no view may be used past onDestroy.
        mUnBinder.unbind();
    }

    protected void setTranslucentStatus(boolean on) {
        // Below KitKat this flag is not available, so on those devices the window is left as it
        // is.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (on) {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private class MatchHomePageAdapter extends FragmentPagerAdapter {


        public MatchHomePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives newInstance(0, 1) and position 1 gives newInstance(1, 1); the
            // second argument is the same for both pages.
            return MatchListFragment.newInstance(position == 0 ? 0 : 1, 1);
        }

        @Override
        public int getCount() {
            // Two pages, so getItem only ever sees positions 0 and 1.
            return 2;
        }
    }
}
