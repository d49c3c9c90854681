/*
 * Hosts three fragments in a ViewPager tied to an XTabLayout, with the action bar hidden and a
 * spacer view sized to the status bar, and the back icon closes the screen. BaseMvpActivity calls
 * the overrides here: getLayoutId supplies the layout, createPresenter supplies none, and setupUI
 * builds the pager. setupUI needs the @BindView fields to be filled beforehand by
 * WorldCupActivity_ViewBinding.
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.ArticleListFragment;
import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpActivity;
import com.renvato.telvavex.jike.match.entity.Card;
import com.renvato.telvavex.jike.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WorldCupActivity extends BaseMvpActivity {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    BaseFragmentPageAdapter pagerAdapter;

    /**
     * Launches this screen with an explicit intent that carries no extras, so the activity takes
     * no arguments.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WorldCupActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, and initData is empty, so this screen loads no data of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_world_cup;
    }

    @Override
    protected void setupUI() {
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        setStatusBarTranslucent(true);
        // Resizes the spacer view to the status bar height reported by Utils, which reserves that
        // strip at the top of the layout.
        statusBar.getLayoutParams().height = Utils.getStatusBarHeight(this);

        // The fragment list and the title list are matched by position, so a new tab needs an
        // entry at the same index in both lists.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ArticleListFragment.newInstance("世界杯", new ArrayList<Card>()));//推荐
        fragments.add(ScheduleFragment.newInstance());//赛程
        fragments.add(IntegralFragment.newInstance());//积分

        List<String> titles = new ArrayList();
        titles.add("推荐");
        titles.add("赛程");
        titles.add("积分");

        pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), fragments, titles);
        // With only three pages, a limit of 3 keeps every tab's fragment alive while swiping
        // instead of recreating it.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(pagerAdapter);
        xTablayout.setxTabDisplayNum(3);
        xTablayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBarPrimary() {

    }

    /**
     * Adds or clears window flag bit 1 << 26. On API levels below 19 the call does nothing.
     */
    protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (makeTranslucent) {
                getWindow().addFlags(1 << 26);
            } else {
                getWindow().clearFlags(1 << 26);
            }
        }
    }

    /**
     * Wired to the back icon through WorldCupActivity_ViewBinding.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
