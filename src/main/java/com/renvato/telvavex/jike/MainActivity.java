package com.renvato.telvavex.jike;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.jike.event.PositionEvent;
import com.renvato.telvavex.jike.event.RedPointEvent;
import com.renvato.telvavex.jike.article.ArticleHomeFragment;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.home.HomeFragment;
import com.renvato.telvavex.jike.match.MatchListFragment;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.telvavex.telvavex_android_framework.ui.TopTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's main screen: the home, match, article and user tabs under one tab bar. The match tab
 * pages its lists under a TopTab. A RedPointEvent shows or hides a tab's red point (indexes 1
 * match, 2 article, 3 user), and a PositionEvent turns to a tab and, on the match tab, to a page.
 */
public class MainActivity extends BaseActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_MATCH = 1;
    public static final int TAB_ARTICLE = 2;
    public static final int TAB_USER = 3;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_match, R.id.tab_article, R.id.tab_user};
    private static final int[] CONTENT_IDS = {R.id.fl_home, R.id.ll_match, R.id.fl_article, R.id.fl_user};
    private static final int[] RED_POINT_IDS = {0, R.id.red_point_match, R.id.red_point_article, R.id.red_point_user};

    private final SparseArray<Fragment> tabFragments = new SparseArray<>();
    private final List<MatchListFragment> matchPages = new ArrayList<>();
    private final List<String> matchTitles = new ArrayList<>();
    private ViewPager matchPager;
    private int currentTab = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setHomeAsUpEnabled(false);
        matchPager = findViewById(R.id.vp_match);
        setupTabs();
        matchPager.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager(), matchPages, matchTitles));
        ((TopTab) findViewById(R.id.top_tab)).setup(matchPager);
        // The date button acts on the 已开赛 list (page 1), the one that takes a picked day; the
        // filter button acts on the match list shown.
        findViewById(R.id.tv_date).setOnClickListener(v -> matchPages.get(1).startDatePicker());
        findViewById(R.id.tv_filter).setOnClickListener(v -> matchPages.get(matchPager.getCurrentItem()).startMatchFilter());
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(position));
        }
        showTab(TAB_HOME);
        EventBus.getDefault().register(this);
    }

    /**
     * Puts each tab's content in place: a tab's fragment through addTab (for example
     * addTab(TAB_HOME, new HomeFragment())), the match tab's lists through addMatchPage (a title
     * and a MatchListFragment). Each area adds the line for its tab here.
     */
    private void setupTabs() {
        addTab(TAB_HOME, new HomeFragment());
        addTab(TAB_ARTICLE, new ArticleHomeFragment());
        addMatchPage("未开赛", MatchListFragment.newInstance(MatchListFragment.TYPE_NOT_FINISH));
        addMatchPage("已开赛", MatchListFragment.newInstance(MatchListFragment.TYPE_FINISH));
        addTab(TAB_USER, new com.renvato.telvavex.jike.user.UserHomeFragment());
    }

    private void addTab(int position, Fragment fragment) {
        Fragment restored = getSupportFragmentManager().findFragmentById(CONTENT_IDS[position]);
        if (restored != null) fragment = restored;
        // Hidden tabs wait for showTab before they load.
        fragment.setUserVisibleHint(false);
        if (restored == null) getSupportFragmentManager().beginTransaction().add(CONTENT_IDS[position], fragment).commitNow();
        tabFragments.put(position, fragment);
    }

    private void addMatchPage(String title, MatchListFragment page) {
        matchTitles.add(title);
        matchPages.add(page);
    }

    public void showTab(int position) {
        if (position < 0 || position >= TAB_IDS.length || position == currentTab) return;
        currentTab = position;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(CONTENT_IDS[i]).setVisibility(i == position ? View.VISIBLE : View.GONE);
            findViewById(TAB_IDS[i]).setSelected(i == position);
            Fragment fragment = tabFragments.get(i);
            if (fragment != null) fragment.setUserVisibleHint(i == position);
        }
        setTitle(((TextView) findViewById(TAB_IDS[position])).getText());
    }

    /**
     * The home header's "more" turns to the match tab.
     */
    public void gotoMatchFragment() {
        showTab(TAB_MATCH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPointEvent event) {
        if (event.index <= 0 || event.index >= RED_POINT_IDS.length) return;
        findViewById(RED_POINT_IDS[event.index]).setVisibility(event.hideFlag ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionEvent event) {
        showTab(event.position);
        if (event.position == TAB_MATCH && event.subPosition >= 0 && event.subPosition < matchPages.size()) {
            matchPager.setCurrentItem(event.subPosition);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
