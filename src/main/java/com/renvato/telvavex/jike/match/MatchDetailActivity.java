/*
 * Shows one match. onCreate reads the Match, an optional TicketInfo and the starting tab from the
 * intent, finishes at once if no match can be read, then fills the collapsing header and builds
 * the four tab fragments inside a ViewPager. The match and ticket are read once and shared by the
 * header, forecast, tabs and share action. The forecast block is rebuilt on each UpdateUserEvent,
 * and the bottom bar is worked out again on each page change and each ChangeSaveButtonEvent from
 * the odds fragment. EventBus registration happens only after the match check and is undone in
 * onDestroy.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.hedgehog.ratingbar.RatingBar;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.match.interface2.LoadDataCallback;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;
import com.renvato.telvavex.jike.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 比赛详情: the match header (teams, score, number, the forecast of the ticket it came with) over
 * four tabs: 提点, 方案, 数据 and 赔率. The odds tab's first page lets the user pick options and
 * follow them with the save button at the bottom. The toolbar shares the match.
 */
public class MatchDetailActivity extends BaseActivity implements LoadDataCallback {
    /**
     * Intent keys; readExtras accepts the match and tab either as typed values or as strings.
     */
    public static final String EXTRA_MATCH = "match";
    public static final String EXTRA_TICKET_INFO = "ticket_info";
    public static final String EXTRA_TAB = "tab";

    /**
     * Indexes into TAB_TITLES; a tab is found in the pager by its title, not by its position.
     */
    public static final int TAB_TIPS = 0;
    public static final int TAB_GAME = 1;
    public static final int TAB_DATA = 2;
    public static final int TAB_ODDS = 3;

    @BindView(R.id.img_home_team_logo)
    ImageView imgHomeTeamLogo;
    @BindView(R.id.tv_home_team_name)
    TextView tvHomeTeamName;
    @BindView(R.id.tv_home_team_rank)
    TextView tvHomeTeamRank;
    @BindView(R.id.tv_vs)
    TextView tvVs;
    @BindView(R.id.tv_match_number)
    TextView tvMatchNumber;
    @BindView(R.id.tv_half)
    TextView tvHalf;
    @BindView(R.id.img_away_team_logo)
    ImageView imgAwayTeamLogo;
    @BindView(R.id.tv_away_team_name)
    TextView tvAwayTeamName;
    @BindView(R.id.tv_away_team_rank)
    TextView tvAwayTeamRank;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.bottom_data_tips)
    TextView bottomDataTips;
    @BindView(R.id.ll_save)
    View bottomSave;
    @BindView(R.id.btn_save)
    View mBtnSave;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_content)
    ViewGroup toolbarContent;
    @BindView(R.id.tv_toolbar_home_team_name)
    TextView tv_toolbar_home_team_name;
    @BindView(R.id.tv_toolbar_away_team_name)
    TextView tv_toolbar_away_team_name;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_vs_info)
    TextView toolbarVSTitle;
    @BindView(R.id.forecast_container)
    ViewGroup forecastContainer;
    @BindView(R.id.tv_prediction_1)
    RadiusTextView tvPrediction1;
    @BindView(R.id.tv_prediction_2)
    RadiusTextView tvPrediction2;
    @BindView(R.id.forecast_confidence)
    RatingBar forecastConfidence;
    @BindView(R.id.forecast_algorithm)
    TextView forecastAlgorithm;

    Match match;
    TicketInfo ticketInfo;
    /**
     * Stays TAB_TIPS when the intent has no readable tab.
     */
    int tab = TAB_TIPS;
    /** The titles of TAB_TIPS, TAB_GAME, TAB_DATA and TAB_ODDS. */
    private static final String[] TAB_TITLES = {"提点", "方案", "数据", "赔率"};
    /**
     * addTab fills titles and fragments in step, so index i of each describes the same page; the
     * pager adapter, tab selection and save button all rely on this.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Whether the odds tab's page that can save is showing (its first page, as
     * ChangeSaveButtonEvent tells).
     */
    private boolean oddsSaveShown = true;

    /**
     * ticketInfo may be null when the match comes without a ticket.
     */
    public static void start(Context context, Match match, TicketInfo ticketInfo) {
        start(context, match, ticketInfo, TAB_TIPS);
    }

    /**
     * tab is the tab that opens first: TAB_TIPS, TAB_GAME, TAB_DATA or TAB_ODDS.
     */
    public static void start(Context context, Match match, TicketInfo ticketInfo, int tab) {
        // A null ticketInfo is stored as a null extra, which readExtras turns back into null.
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra(EXTRA_MATCH, match);
        intent.putExtra(EXTRA_TICKET_INFO, ticketInfo);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        unbinder = ButterKnife.bind(this);
        // Must run before initHeader and initTabs, which both dereference match.
        readExtras();
        if (match == null) {
            LogUtils.e("MatchDetailActivity needs a match");
            finish();
            return;
        }
        // The framework title is hidden because the toolbar's own views show league, number and
        // teams.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initHeader();
        initTabs(tab);
        // Registered only after views and tabs exist, since both event handlers touch them.
        EventBus.getDefault().register(this);
    }

    /**
     * The app's screens put the Match (and TicketInfo) itself and the tab as an int. A push
     * message's notification carries its extras as texts: the match as JSON (the API's form) and
     * the tab as a number.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        Object matchExtra = extras == null ? null : extras.get(EXTRA_MATCH);
        if (matchExtra instanceof Match) {
            match = (Match) matchExtra;
        } else if (matchExtra instanceof String) {
            try {
                // A JSON match uses this date format; a parse failure leaves match null, so
                // onCreate finishes.
                match = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson((String) matchExtra, Match.class);
            } catch (JsonParseException e) {
                LogUtils.e(e);
            }
        }
        Object ticketExtra = extras == null ? null : extras.get(EXTRA_TICKET_INFO);
        // Any non-TicketInfo extra, such as a string from a notification, gives no ticket.
        ticketInfo = ticketExtra instanceof TicketInfo ? (TicketInfo) ticketExtra : null;
        Object tabExtra = extras == null ? null : extras.get(EXTRA_TAB);
        if (tabExtra instanceof Integer) {
            tab = (Integer) tabExtra;
        } else if (tabExtra instanceof String && TextUtils.isDigitsOnly((String) tabExtra) && !((String) tabExtra).isEmpty()) {
            tab = Integer.parseInt((String) tabExtra);
        }
    }

    private void initHeader() {
        tvHomeTeamName.setText(match.homeTeamName);
        tvAwayTeamName.setText(match.awayTeamName);
        tvHomeTeamRank.setText(rankText(match.homeTeamCompetition, match.homeTeamRank));
        tvAwayTeamRank.setText(rankText(match.awayTeamCompetition, match.awayTeamRank));
        Glide.with(this).load(match.getHomeTeamLogoUrl())
                .placeholder(match.getHomeTeamLogoDrawableId())
                .error(match.getHomeTeamLogoDrawableId())
                .into(imgHomeTeamLogo);
        Glide.with(this).load(match.getAwayTeamLogoUrl())
                .placeholder(match.getAwayTeamLogoDrawableId())
                .error(match.getAwayTeamLogoDrawableId())
                .into(imgAwayTeamLogo);
        tvVs.setText(match.getResultString());
        // trim only strips the ends: league "英超", num "", time "03-01 20:00" gives "英超  03-01
        // 20:00" with the inner double space kept.
        String time = match.datetime == null ? "" : DateUtils.formatDateString(match.datetime, "MM-dd HH:mm");
        tvMatchNumber.setText(String.format("%s %s %s", nonNull(match.leagueName), nonNull(match.num), time).trim());
        // A half-time score wins over status; "进行中" also needs a datetime, otherwise "未开赛" shows.
        if (!TextUtils.isEmpty(match.halfResult)) {
            tvHalf.setText(String.format("半场 %s", match.halfResult));
        } else if (match.isEnd()) {
            tvHalf.setText("已完场");
        } else if (match.datetime != null && match.isInProgress()) {
            tvHalf.setText("进行中");
        } else {
            tvHalf.setText("未开赛");
        }

        tv_toolbar_home_team_name.setText(match.homeTeamName);
        tv_toolbar_away_team_name.setText(match.awayTeamName);
        toolbarTitle.setText(String.format("%s %s", nonNull(match.leagueName), nonNull(match.num)).trim());
        toolbarVSTitle.setText(match.getResultString());
        // The team names in the toolbar fade in as the header collapses.
        toolbarContent.setAlpha(0);
        // Alpha is |offset|/range: range 300 and offset -150 give 0.5, full collapse gives 1, and
        // a range of 0 gives 0 instead of dividing by zero.
        appBarLayout.addOnOffsetChangedListener((appBar, verticalOffset) -> {
            int range = appBar.getTotalScrollRange();
            toolbarContent.setAlpha(range == 0 ? 0 : (float) Math.abs(verticalOffset) / range);
        });

        initForecast();
    }

    /**
     * The forecast of the match's ticket: its one or two predicted results, the confidence
     * (ratio 0-100 as five stars) and the algorithm (author) that made it. A logged-out user sees
     * it only once the match has ended, as in the match list.
     */
    private void initForecast() {
        // The ticket's author and ratio win over the match's; a ticket without a ratio falls back
        // to the match ratio.
        String author = ticketInfo != null ? ticketInfo.author : match.getAuthor();
        int ratio = ticketInfo != null && ticketInfo.ratio != null ? ticketInfo.ratio : match.getRatio();
        // Both visibilities are set on every run because this also runs after login or logout,
        // when the block may need to appear or vanish.
        if (!match.hasPrediction() || (User.getCurrentUser() == null && !match.bkIsEnd())) {
            forecastContainer.setVisibility(View.GONE);
            return;
        }
        forecastContainer.setVisibility(View.VISIBLE);
        if (match.getPrediction1() != null) {
            tvPrediction1.setVisibility(View.VISIBLE);
            tvPrediction1.setText(match.getPrediction1().toString());
        } else {
            tvPrediction1.setVisibility(View.GONE);
        }
        if (match.getPrediction2() != null) {
            tvPrediction2.setVisibility(View.VISIBLE);
            tvPrediction2.setText(match.getPrediction2().toString());
        } else {
            tvPrediction2.setVisibility(View.GONE);
        }
        // A ratio of 0-100 becomes 0-5 stars: 60 gives 3.0.
        forecastConfidence.setStar(ratio * 5f / 100);
        forecastAlgorithm.setText(nonNull(author));
    }

    private void initTabs(int tab) {
        // Same author and ratio choice as initForecast, passed to the tips page.
        String author = ticketInfo != null ? ticketInfo.author : match.getAuthor();
        int ratio = ticketInfo != null && ticketInfo.ratio != null ? ticketInfo.ratio : match.getRatio();
        addTab(TAB_TIPS, MatchDetailTipsFragment.newInstance(match, author, ratio));
        addTab(TAB_GAME, MatchDetailGameFragment.newInstance(match));
        addTab(TAB_DATA, MatchDetailDataFragment.newInstance(match));
        addTab(TAB_ODDS, MatchDetailOddsFragment.newInstance(match));
        mViewpager.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager(), fragments, titles));
        // With four pages the limit is 3, so every page is created and kept at once.
        mViewpager.setOffscreenPageLimit(fragments.size() - 1);
        mTabLayout.setupWithViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBottom();
            }
        });
        // The tab constant is mapped through its title to a page index; out-of-range values stay
        // on the first page.
        if (tab >= 0 && tab < TAB_TITLES.length && titles.contains(TAB_TITLES[tab])) {
            mViewpager.setCurrentItem(titles.indexOf(TAB_TITLES[tab]));
        }
        // The odds page is found by its title and cast to MatchDetailOddsFragment, so that page
        // must be added as one.
        mBtnSave.setOnClickListener(v -> ((MatchDetailOddsFragment) fragments.get(titles.indexOf(TAB_TITLES[TAB_ODDS]))).save());
        // Sets the bar for the starting page even when no page change fires, such as when starting
        // on TAB_TIPS.
        updateBottom();
    }

    private void addTab(int tab, Fragment fragment) {
        titles.add(TAB_TITLES[tab]);
        fragments.add(fragment);
    }

    /**
     * The save button shows on the odds tab's first page for a match that is open (isOpen 0);
     * elsewhere the data tip shows.
     */
    private void updateBottom() {
        // Save shows only when all three hold: the current page is 赔率, the odds fragment reports
        // its saving page, and isOpen is 0; otherwise the data tip shows.
        boolean showSave = titles.get(mViewpager.getCurrentItem()).equals(TAB_TITLES[TAB_ODDS]) && oddsSaveShown && match.isOpen == 0;
        bottomSave.setVisibility(showSave ? View.VISIBLE : View.GONE);
        bottomDataTips.setVisibility(showSave ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        // A change of user can change whether a logged-out viewer may see the forecast.
        initForecast();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchDetailOddsFragment.ChangeSaveButtonEvent event) {
        // The odds fragment reports whether its current page can save.
        oddsSaveShown = event.isShow();
        updateBottom();
    }

    @Override
    public void done(String userId) {
        // Only logs the id it is given.
        LogUtils.e(userId + " loaded");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_match_detail, menu);
        // Adds the share action handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares the match: its teams as the title, league, number and score as the description, and
     * its share link.
     */
    private void share() {
        // For example league "英超", num "001" and result "2:1" give "英超 001 2:1"; missing parts
        // become empty and trim strips the ends.
        String description = String.format("%s %s %s", nonNull(match.leagueName), nonNull(match.num), match.getResultString()).trim();
        new ShareBottomSheetDialog(this).share(match.getShareTitle(), description, match.shareUrl, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private static String rankText(String competition, String rank) {
        // An empty rank, the text "null" or "0" shows only the competition; ("英超", "5") gives
        // "英超[5]".
        if (TextUtils.isEmpty(rank) || "null".equals(rank) || "0".equals(rank)) {
            return nonNull(competition);
        }
        return String.format("%s[%s]", nonNull(competition), rank);
    }

    private static String nonNull(String text) {
        // Keeps null out of the format strings, which would otherwise print "null".
        return text == null ? "" : text;
    }
}
