/*
 * Builds the home list's header view and fills it from server data: a news banner, a horizontal
 * strip of experts, a key-ticket list, a key-match list, shortcut tiles and a flipping notice of
 * purchases. The constructor inflates the layout, binds views through ButterKnife and attaches the
 * adapters. The views stay empty until `setData(HomeHeader, List<Expert>)` is called. That method
 * fills the banner, both ticket lists and the notices, then splits the experts into a top-five
 * list and a new-experts list. The currently selected tag decides which of the two the strip
 * shows, and tag clicks swap between them later. `onPause`/`onResume` forward to the banner, and
 * `setVfFlipping` starts or stops the notice flipper.
 */
package com.renvato.telvavex.jike.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.ArticleDetailActivity;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.expert.AllExpertActivity;
import com.renvato.telvavex.jike.home.betfairdata.mvp.HomeBetfairDataActivity;
import com.renvato.telvavex.jike.home.entity.Expert;
import com.renvato.telvavex.jike.home.entity.HomeHeader;
import com.renvato.telvavex.jike.home.entity.TopNews;
import com.renvato.telvavex.jike.home.samemonth.SameMonthStatisticsActivity;
import com.renvato.telvavex.jike.manger.HorizontalTipsManger;
import com.renvato.telvavex.jike.match.HomeTickerAuthorAdapter;
import com.renvato.telvavex.jike.match.MatchDetailActivity;
import com.renvato.telvavex.jike.match.ScrollMsg;
import com.renvato.telvavex.jike.match.TicketAdapter;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.review.list.TodayReviewDataActivity;
import com.renvato.telvavex.jike.review.statistics.TodayStatisticsActivity;
import com.renvato.telvavex.jike.ui.BannerView;
import com.renvato.telvavex.jike.ui.EmptyRecyclerView;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;
import com.renvato.telvavex.jike.user.HelpCenterActivity;
import com.renvato.telvavex.jike.user.LoginActivity;
import com.renvato.telvavex.jike.user.recommend.mvp.RecommendActivity;
import com.tencent.open.utils.Global;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class HomeHeaderViewManger {
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.rv_home_hot_author)
    RecyclerView rvHomeHotAuthor;
    @BindView(R.id.img_tips_left)
    ImageView imgTipsLeft;
    @BindView(R.id.img_tips_right)
    ImageView imgTipsRight;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.rvKeyTicket)
    EmptyRecyclerView rvKeyTicket;
    @BindView(R.id.rvKeyMatch)
    EmptyRecyclerView rvKeyMatch;
    @BindView(R.id.keyTicketTitle)
    RelativeLayout keyTicketTitle;
    @BindView(R.id.keyMatchTitle)
    RelativeLayout keyMatchTitle;
    @BindView(R.id.more)
    View moreView;
    @BindView(R.id.keyTicketDesc)
    ImageView keyTicketDesc;
    @BindView(R.id.keyMatchDesc)
    ImageView keyMatchDesc;
    @BindView(R.id.tv_ticket_empty_text)
    TextView mTvTicketEmptyText;
    @BindView(R.id.tv_key_empty_text)
    TextView mTvKeyEmptyText;
    @BindView(R.id.rl_statistics)
    RelativeLayout rlStatistics;
    @BindView(R.id.rl_review_data)
    RelativeLayout rlReviewData;
    @BindView(R.id.rl_same_month)
    RelativeLayout rlSameMonth;
    @BindView(R.id.tv_recommend)
    View mCurrentHotTag;
    @BindView(R.id.ll_homepage_notice)
    LinearLayout llHomepageNotice;
    @BindView(R.id.vf_homepage_notice)
    ViewFlipper mVfHomepageNotice;

    /**
     * The three adapters are created once in the constructor; every later data change goes through
     * their setters, never by replacing the adapter.
     */
    final HomeTickerAuthorAdapter homeAuthorAdapter;
    final TicketAdapter keyTicketAdapter;
    final TicketAdapter keyMatchAdapter;
    Context context;
    View headerView;
    /**
     * Both lists are rebuilt by `initExpertList` on each data load; `changList` hands one of them
     * to `homeAuthorAdapter`.
     */
    List<Expert> topFiveExperts = new ArrayList<>();
    List<Expert> newExperts = new ArrayList<>();

    public HomeHeaderViewManger(Activity activity, ViewGroup parent) {
        context = parent.getContext();
        // `attachToRoot` is false, so nothing shows until the caller places `getView()` in its
        // hierarchy.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_home_list, parent, false);
        // Binding must come before any use of the annotated fields; `setupBanner` and everything
        // after it read them.
        ButterKnife.bind(this, headerView);
        setupBanner();

        rvHomeHotAuthor.setLayoutManager(new LinearLayoutManager(Global.getContext(), RecyclerView.HORIZONTAL, false));
        HorizontalTipsManger horizontalTipsManger = new HorizontalTipsManger(rvHomeHotAuthor, imgTipsLeft, imgTipsRight);
        homeAuthorAdapter = new HomeTickerAuthorAdapter(Global.getContext(), new ArrayList<>());
        rvHomeHotAuthor.setAdapter(homeAuthorAdapter);
        // The recommend tag starts selected, so the first `setData` shows the new-experts list
        // (`changList(mCurrentHotTag)`).
        mCurrentHotTag.setSelected(true);

        keyTicketAdapter = new TicketAdapter(Global.getContext(), null);
        keyTicketAdapter.setAnalyticsEventName("重心方案");
        rvKeyTicket.setLayoutManager(new LinearLayoutManager(Global.getContext(), RecyclerView.VERTICAL, false));
        rvKeyTicket.addItemDecoration(new DividerItemDecoration(rvKeyMatch.getContext(), R.drawable.divider_home_ticket));
        rvKeyTicket.setEmptyView(mTvTicketEmptyText);
        rvKeyTicket.setAdapter(keyTicketAdapter);

        keyMatchAdapter = new TicketAdapter(Global.getContext(), null);
        keyMatchAdapter.setAnalyticsEventName("重心单场");
        rvKeyMatch.setLayoutManager(new LinearLayoutManager(Global.getContext(), RecyclerView.VERTICAL, false));
        rvKeyMatch.addItemDecoration(new DividerItemDecoration(rvKeyMatch.getContext(), R.drawable.divider_home_ticket));
        rvKeyMatch.setEmptyView(mTvKeyEmptyText);
        rvKeyMatch.setAdapter(keyMatchAdapter);

        // The cast requires the hosting activity to be `MainActivity`; any other activity throws
        // `ClassCastException` when this view is clicked.
        moreView.setOnClickListener((View v) -> {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.gotoMatchFragment();
        });

        // Shared by both info icons: the dialog text is the clicked icon's content description, so
        // each icon shows its own explanation.
        View.OnClickListener listener = v -> {
            AlertDialog dialog = new AlertDialog.Builder(context).setMessage(v.getContentDescription())
                                                                 .setPositiveButton("我知道了", null).create();
            // The positive button exists only once the dialog is showing, so its colour is set in
            // the show listener rather than right after `create()`.
            dialog.setOnShowListener(dialog1 -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                                      .setTextColor(ContextCompat.getColor(context, R.color.tips_dialog_button_color)));
            dialog.show();
        };
        keyTicketDesc.setOnClickListener(listener);
        keyMatchDesc.setOnClickListener(listener);
        // The notice row stays hidden until `setData` finds scroll messages with sales to show.
        llHomepageNotice.setVisibility(View.GONE);

    }

    /**
     * Chooses the list by the id of the tag view and swaps it into the adapter. Any other id
     * leaves the adapter as it was. The scroll-hint arrows are hidden either way, because the new
     * list starts at its first item.
     */
    private void changList(View v) {
        switch (v.getId()) {
            case R.id.tv_top_five_expert:
                homeAuthorAdapter.setNewData(topFiveExperts);
                break;
            case R.id.tv_recommend:
                homeAuthorAdapter.setNewData(newExperts);
                break;
        }
        imgTipsLeft.setVisibility(View.INVISIBLE);
        imgTipsRight.setVisibility(View.INVISIBLE);
    }

    /**
     * 处理专家列表数据
     */
    private void initExpertList(List<Expert> expertList) {
        // Both lists are cleared first, so repeated loads replace the data instead of appending to
        // it.
        topFiveExperts.clear();
        newExperts.clear();
        // Only experts flagged with `is_new == 1` go to the new list, and they keep their input
        // order.
        for (Expert expert : expertList) {
            if (expert.getIs_new() == 1) {
                newExperts.add(expert);
            }
        }
        topFiveExperts.addAll(expertList);
        // Sorts by rank in descending order: ranks 3, 9, 5 become 9, 5, 3, so the highest rank
        // comes first.
        Collections.sort(topFiveExperts, (o1, o2) -> {
            if (o1.getRank() > o2.getRank()) {
                return -1;
            }
            if (o1.getRank() < o2.getRank()) {
                return 1;
            }
            return 0;
        });
        // Keeps the first five after sorting; a list of five or fewer is kept whole.
        if (topFiveExperts.size() > 5) {
            topFiveExperts = topFiveExperts.subList(0, 5);
        }

    }

    private void setupBanner() {
        // Returning false leaves each touch unconsumed, so the banner still scrolls; no case here
        // takes any action.
        banner.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            }
            return false;
        });
        // The listener only calls through to the default, so page-state changes have no effect
        // here.
        banner.getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    public View getView() {
        return headerView;
    }

    /**
     * Opens the full expert list; bound to `rl_more_author`, which has no field.
     */
    @OnClick(R.id.rl_more_author)
    void onMoreClick(View v) {
        context.startActivity(new Intent(context, AllExpertActivity.class));
    }

    public void onPause() {
        banner.onPause();
    }

    public void onResume() {
        banner.onResume();
    }

    @OnClick({R.id.tv_top_five_expert, R.id.tv_recommend})
    void onTagClick(View v) {
        // Deselects the old tag, selects the tapped one and remembers it. `setData` later uses the
        // remembered tag to pick the list to show.
        mCurrentHotTag.setSelected(false);
        v.setSelected(true);
        mCurrentHotTag = v;
        changList(v);
    }

    /**
     * Each tile opens its own screen. `rl_tgzq` first checks for a signed-in user and sends a
     * signed-out user to login instead.
     */
    @OnClick({R.id.rl_same_month, R.id.rl_statistics, R.id.rl_review_data, R.id.iv_bf, R.id.rl_tgzq, R.id.rl_ysjs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.rl_same_month:
            SameMonthStatisticsActivity.start(context);
            break;
        case R.id.rl_statistics:
            context.startActivity(new Intent(context, TodayStatisticsActivity.class));
            break;
        case R.id.rl_review_data:
            context.startActivity(new Intent(context, TodayReviewDataActivity.class));
            break;
        case R.id.iv_bf:
            HomeBetfairDataActivity.start(context);
            break;
        case R.id.rl_tgzq:
            if (User.getCurrentUser() == null) {
                LoginActivity.start(context);
            } else {
                context.startActivity(new Intent(context, RecommendActivity.class));
            }
            break;
        case R.id.rl_ysjs:
            HelpCenterActivity.start(context);
            break;
        }
    }

    /**
     * Order matters: the expert lists must be rebuilt before `changList` hands one to the adapter,
     * or the strip would show the previous load.
     */
    public void setData(HomeHeader big, List<Expert> list) {
        setData(big);
        initExpertList(list);
        changList(mCurrentHotTag);
    }

    public void setVfFlipping(boolean isFlipping) {
        // After `unbind()` the flipper field is null, so the check makes this call a no-op once
        // the view is released.
        if (null != mVfHomepageNotice) {
            if (isFlipping) {
                mVfHomepageNotice.startFlipping();
            } else {
                mVfHomepageNotice.stopFlipping();
            }
        }
    }

    public void setData(HomeHeader data) {
        HomeHeader.HomeData homeData = data.result;
        // With no `result` nothing is touched, and the views keep whatever the previous load put
        // in them.
        if (homeData == null) {
            return;
        }
        banner.setData(homeData.topNewsList);
        // The click handler reads `data.result.topNewsList` by position, the same list given to
        // the banner. A non-zero `gameId` opens that match; otherwise the item opens as an article
        // by `artId`.
        banner.setOnBannerClickListener((banner, convertView, position) -> {
            TopNews topNews = data.result.topNewsList.get(position);
            if (topNews.gameId != 0) {
                MatchDetailActivity.start(context, Match.transform(topNews.matchInfo), null);
            } else {
                Article article = new Article(topNews.artId);
                ArticleDetailActivity.start(context, article);
            }
        });
        List<TicketInfo> ticketInfos = new ArrayList<>();
        TicketInfo ticket = data.result.keyPointGame;
        // The single key ticket is listed only when it has an id; otherwise an empty list is set
        // and the empty-text view shows instead.
        if (ticket.id != null) {
            ticketInfos.add(ticket);
        }
        keyTicketAdapter.setTicketList(ticketInfos);
        List<TicketInfo> stringBeanList = data.result.keyPointMatchList;
        keyMatchAdapter.setTicketList(stringBeanList);
        // The "more" link appears only when there is at least one key match.
        moreView.setVisibility(stringBeanList.isEmpty() ? View.GONE : View.VISIBLE);

        if (null != data.result.scrollMsg) {
            List<ScrollMsg.GoodsBean> goods = data.result.scrollMsg.getGoods();
            List<String> nameList = data.result.scrollMsg.getName_list();
            // Old notices are removed before either early return, so a load without sales leaves
            // no stale entries behind.
            mVfHomepageNotice.removeAllViews();
            if (goods == null || nameList == null || goods.size() == 0 || nameList.size() == 0) {
                llHomepageNotice.setVisibility(View.GONE);
                return;
            }
            llHomepageNotice.setVisibility(View.VISIBLE);
            List<String> expertList = new ArrayList<String>();
            int sellNum = 0;
            // Each expert is added to the pool once per sale and `sellNum` sums the sales,
            // treating a null count as 0. Goods A with 2 sales and B with 1 give pool [A, A, B]
            // and `sellNum` 3, so three notices are made.
            for (int i = 0; i < goods.size(); i++) {
                sellNum = sellNum + (goods.get(i).getSellcount() == null ? 0 : goods.get(i).getSellcount());
                for (int j = 0; j < (goods.get(i).getSellcount() == null ? 0 : goods.get(i).getSellcount()); j++) {
                    expertList.add(goods.get(i).getExpert());
                }
            }
            LogUtil.error(HomeHeaderViewManger.class.getSimpleName(), "sellNum = " + sellNum);
            if (sellNum == 0) {
                llHomepageNotice.setVisibility(View.GONE);
                return;
            }
            Random random = new Random();
            int userRandom;
            int expertRandom;
            String oldString = "";
            // 随机组合用户名与专家，相邻两条相同的通知不重复添加
            while (mVfHomepageNotice.getChildCount() < sellNum) {
                userRandom = random.nextInt(nameList.size());
                expertRandom = random.nextInt(expertList.size());
                View view = View.inflate(context, R.layout.view_notice, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_notice_content);
                String tempString = nameList.get(userRandom) + "用户购买了【" + expertList.get(expertRandom) + "】方案赛事";
                // A text equal to the previous attempt is neither added nor consumed, and the loop
                // draws again, unless that text is the only one left to draw.
                if (!oldString.equals(tempString)) {
                    textView.setText(tempString);
                    mVfHomepageNotice.addView(textView);
                    expertList.remove(expertRandom);
                } else if (new HashSet<>(nameList).size() == 1 && new HashSet<>(expertList).size() == 1) {
                    break;
                }
                oldString = tempString;
            }
        }

    }
}
