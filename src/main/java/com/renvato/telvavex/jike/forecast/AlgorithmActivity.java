/*
 * Shows one forecast author's page, with a collapsing header filled from a network request and a
 * two-tab pager of recommendation lists. Callers build the launch intent with getIntent or start,
 * which pack the type, title, tab position and intent mode as extras. onCreate reads those extras
 * back, binds views, styles the status bar and then calls loadData. loadData fetches the header
 * for forecastType on an IO thread and, back on the main thread, fills the header and builds
 * AlgorithmPagerAdapter, whose tab set depends on whether the header reports articles. The toolbar
 * name fades in as the app bar collapses.
 */
package com.renvato.telvavex.jike.forecast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.review.list.recommend.RecommendArticleListFragment;
import com.renvato.telvavex.jike.review.list.recommend.RecommendTicketListFragment;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AlgorithmActivity extends BaseActivity {
    /**
     * Intent modes stored under EXTRA_INTENT; onCreate falls back to INTENT_TICKET when the extra
     * is absent.
     */
    public static final int INTENT_TICKET = 0;
    public static final int INTENT_SINGLE = 1;
    public static final int INTENT_ARTICLE = 2;

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_INTENT = "intent";

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int position = 0;
    @BindView(R.id.header)
    ViewGroup header;
    @BindView(R.id.author)
    TextView mAuthor;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tool_bar_expert_name)
    TextView mTvToolBarText;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    String forecastType;
    HeaderHolder headerHolder;
    int intentMode;
    String recordId;
    String title;

    /**
     * Builds the launch intent. Position defaults to 1. For a non-article type that carries the
     * "(单)" marker, position becomes 0 and type and title are both set to the title with " (单)"
     * removed. Example: type "X (单)" and title "X (单)" give type and title "X" and position 0. The
     * mode is then ARTICLE when isArticle is true. Otherwise it is SINGLE only if the possibly
     * rewritten type still contains the marker, and TICKET in every other case, so the example
     * gets TICKET.
     */
    public static Intent getIntent(final Context context, String type, String title, boolean isArticle) {
        Intent intent = new Intent(context, AlgorithmActivity.class);
        int position = 1;
        if (!isArticle && type.contains("(单)")) {
            position = 0;
            type = title.replace(" (单)", "");
            title = type;
        }
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_POSITION, position);
        int intent_type = INTENT_TICKET;
        if (isArticle) {
            intent_type = INTENT_ARTICLE;
        } else if (type.contains("(单)"))
            intent_type = INTENT_SINGLE;

        intent.putExtra(EXTRA_INTENT, intent_type);
        return intent;
    }

    public static void start(final Context context, String type, final String title) {
        start(context, type, title, false);
    }

    /**
     * Does nothing when called from an AlgorithmActivity, so an author link on this screen does
     * not open another copy of it.
     */
    public static void start(final Context context, String type, final String title, boolean isArticle) {
        if (context instanceof AlgorithmActivity) {
            return;
        }

        context.startActivity(getIntent(context,type, title, isArticle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forecast);

        // Binding must come before any use of the @BindView fields below, such as iv_back and
        // header.
        ButterKnife.bind(this);

        ImmersionBar.with(this).reset()
                .statusBarColor(R.color.Red_C2463A)
                .statusBarDarkFont(false).fitsSystemWindows(true)
                .supportActionBar(false)
                .init();
        iv_back.setOnClickListener((o) -> finish());
        forecastType = getIntent().getStringExtra(EXTRA_TYPE);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        intentMode = getIntent().getIntExtra(EXTRA_INTENT, INTENT_TICKET);
        // getIntent never puts EXTRA_ID, so recordId stays null unless a caller adds that extra
        // itself.
        recordId = getIntent().getStringExtra(EXTRA_ID);
        setHomeAsUpEnabled(false);
        // headerHolder must exist before loadData, whose success callback fills it, and before
        // onDestroy, which calls its onDestroy.
        headerHolder = new HeaderHolder(header);
        setTitle("");

        // Alpha is the collapsed fraction of the app bar. With a total scroll range of 200 px and
        // an offset of -50, the toolbar name shows at 0.25 opacity, and it reaches 1 when fully
        // collapsed.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            final int range = appBarLayout.getTotalScrollRange();
            float alpha = (float) Math.abs(verticalOffset) / range;
            mTvToolBarText.setAlpha(alpha);
        });
        loadData();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.hide();
        }
    }


    /**
     * Requests the header for forecastType and registers the subscription through addSubscription.
     * On success the pager gets a fresh adapter and the tabs are relinked to it, so tabs appear
     * only after the response. On failure a toast shows the error message and the pager stays
     * without an adapter.
     */
    private void loadData() {
        addSubscription(Network.getTelvaVexApi().getAlgorithmHeader(forecastType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    headerHolder.setData(next.header, false);
                    mTvToolBarText.setText(next.header.getName());
                    // A hasArt value of 1 selects the article tab set; any other value selects the
                    // ticket set.
                    boolean hasArticle = next.header.getHasArt() == 1;
                    AlgorithmPagerAdapter adapter = new AlgorithmPagerAdapter(getSupportFragmentManager(), hasArticle);
                    viewpager.setAdapter(adapter);
                    // A limit of 3 is above the two pages, so both tab fragments are kept once
                    // created.
                    viewpager.setOffscreenPageLimit(3);
                    tabs.setupWithViewPager(viewpager);
                }, error -> {
                    showToast(HttpError.getErrorMessage(error));
                }));
    }

    /**
     * Appends the marker after a space, so "A" becomes "A (单)". The second ticket tab passes this
     * form to its list fragment.
     */
    public String covertTypeToSingle(String type) {
        return String.format("%s (单)", type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        headerHolder.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Overridden as no-ops. onCreate hides the support action bar, and mTvToolBarText shows the
     * name instead.
     */
    @Override
    protected void setupActionBar() {

    }

    @Override
    protected void setActionBarTitle(CharSequence title) {

    }

    /**
     * Has two fixed tabs. With articles, it shows the article list and then the ticket list, both
     * for forecastType. Without articles, it shows the ticket list for forecastType and then the
     * ticket list for its marker form from covertTypeToSingle. Titles come from the matching array
     * by position.
     */
    class AlgorithmPagerAdapter extends FragmentPagerAdapter {
        boolean hasArticle;
        String[] ticketTabTitles = new String[]{"方案推荐", "单场推荐"};
        String[] articleTabTitles = new String[]{"文章分析", "方案推荐"};

        public AlgorithmPagerAdapter(FragmentManager fm, boolean hasArticle) {
            super(fm);
            this.hasArticle = hasArticle;
        }

        @Override
        public Fragment getItem(int position) {
            if (hasArticle) {
                if (position == 0) {
                    return RecommendArticleListFragment.newInstance(forecastType);
                } else if (position == 1) {
                    return RecommendTicketListFragment.newInstance(forecastType);
                }
            } else {
                if (position == 0) {
                    return RecommendTicketListFragment.newInstance(forecastType);
                } else if (position == 1) {
                    return RecommendTicketListFragment.newInstance(covertTypeToSingle(forecastType));
                }
            }
            // Reached only for a position other than 0 or 1, which getCount never produces.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (hasArticle ? articleTabTitles : ticketTabTitles)[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
