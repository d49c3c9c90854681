/*
 * Shows a screen with three swipeable tabs: two ExpertRankFragment pages, built with 0 and 1, and
 * an AllExpertFragment. onCreate must set the layout before ButterKnife binds mTabs and
 * mViewpager, and binding must come before setupUI, which uses both fields. onDestroy releases the
 * bindings.
 */
package com.renvato.telvavex.jike.expert;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.expert.all.mvp.AllExpertFragment;
import com.renvato.telvavex.jike.expert.rank.mvp.ExpertRankFragment;
import com.renvato.telvavex.jike.framework.BaseFragmentActivity;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllExpertActivity extends BaseFragmentActivity {

    @BindView(R.id.tabs)
    XTabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private Unbinder mUnBinder;

    private void setupUI() {
        setTitle("专家");

        // The elevation is cleared only on API 21 and above; below that, the action bar keeps its
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }

        // The labels and the fragments are matched by index, so label i titles fragment i; a new
        // tab needs an entry in both lists, in the same place.
        List<String> tabLabelList = new ArrayList<>();
        tabLabelList.add("命中率榜");
        tabLabelList.add("盈利榜");
        tabLabelList.add("全部");

        List<Fragment> expertRankFragmentList = new ArrayList<>();
        expertRankFragmentList.add(ExpertRankFragment.getInstance(0));
        expertRankFragmentList.add(ExpertRankFragment.getInstance(1));
        expertRankFragmentList.add(new AllExpertFragment());

        BaseFragmentPageAdapter fragmentPageAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), expertRankFragmentList, tabLabelList);
        // With a limit equal to the page count (3), every page stays within range of the current
        // one, so no fragment is torn down while swiping.
        mViewpager.setOffscreenPageLimit(expertRankFragmentList.size());
        mViewpager.setAdapter(fragmentPageAdapter);
        // The display count follows the label list's size, which is 3 here.
        mTabs.setxTabDisplayNum(tabLabelList.size());
        // This is linked only after the adapter is set, so the tabs are built from the adapter's
        // pages.
        mTabs.setupWithViewPager(mViewpager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_expert);
        mUnBinder = ButterKnife.bind(this);
        setupUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This nulls mTabs and mViewpager; a second unbind through the same Unbinder would throw.
        mUnBinder.unbind();
    }
}
