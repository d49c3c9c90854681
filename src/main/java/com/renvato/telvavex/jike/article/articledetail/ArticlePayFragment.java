/*
 * Shows a paid article's detail screen with an author card, a live purchase countdown, recent
 * ticket results, related articles and a pay button that opens an order dialog while purchase is
 * open. The article from newInstance is replaced once loadData fetches the full record and calls
 * displayData, which fills the header, adds SubContent sections to container and may start the
 * countdown. The timer and displayData share stopTime and canBuy, and the pay click reads canBuy.
 * EventBus is registered in onCreateView and unregistered in onDestroyView, where the timer and
 * follow handler are also released.
 */
package com.renvato.telvavex.jike.article.articledetail;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.ArticleAdapter;
import com.renvato.telvavex.jike.article.ArticleDetailActivity;
import com.renvato.telvavex.jike.article.ArticleHelper;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.event.FollowEvent;
import com.renvato.telvavex.jike.forecast.AlgorithmActivity;
import com.renvato.telvavex.jike.forecast.ui.FollowTipsDialog;
import com.renvato.telvavex.jike.framework.BaseFragment;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.TicketAdapter;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.pay.CreateOrderLoadingDialog;
import com.renvato.telvavex.jike.ui.follow.FollowButton;
import com.renvato.telvavex.jike.ui.follow.FollowHandler;
import com.renvato.telvavex.jike.ui.list.DividerItemDecoration;
import com.renvato.telvavex.jike.ui.list.FullyLinearLayoutManager;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.GlideRoundTransform;
import com.renvato.telvavex.jike.utils.MyAnimation;
import com.renvato.telvavex.jike.utils.ProgressHelper;
import com.renvato.telvavex.jike.utils.ScreenUtils;
import com.renvato.telvavex.jike.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticlePayFragment extends BaseFragment {
    public static final float ITEM_ELEVATION_DP = 0.3f;
    public static final String EXTRA_ARTICLE = "article";
    @BindView(R.id.container) ViewGroup container;
    @BindView(R.id.author) TextView author;
    @BindView(R.id.author_avatar) ImageView avatar;
    @BindView(R.id.tv_read) TextView tvRead;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_article_title) TextView tvArticleTitle;
    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;
    /**
     * Starts as the argument copy and is replaced by the fetched detail in loadData; later reads
     * see the fetched one.
     */
    Article article;
    FollowHandler followHandler;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    /**
     * Holds each recent-history adapter so an UpdateUserEvent can refresh their rows.
     */
    List<TicketAdapter> ticketAdapters = new ArrayList<>();

    @BindView(R.id.rv_top) RelativeLayout rv_top;
    @BindView(R.id.tv_h) TextView tvH;
    @BindView(R.id.tv_m) TextView tvM;
    @BindView(R.id.tv_s) TextView tvS;
    @BindView(R.id.tv_pointone) TextView tvPointone;
    @BindView(R.id.tv_pointtwo) TextView tvPointtwo;
    @BindView(R.id.bt_pay) LinearLayout btPay;
    @BindView(R.id.tv_confirpay_dj) TextView tvConfirpayDj;
    /**
     * Cleared once the deadline has passed, by displayData or by the timer; while false the pay
     * button does nothing.
     */
    private boolean canBuy = true;

    @BindView(R.id.v_follow_button) FollowButton mVFollowButton;
    @BindView(R.id.tv_expert_info) TextView tvExpertInfo;
    @BindView(R.id.tv_expert_goodat) TextView tvExpertGoodat;
    @BindView(R.id.ll_follow_tips) LinearLayout mLlFollowTips;
    @BindView(R.id.tv_history_long_shoot) TextView mTvHistoryLongShoot;
    @BindView(R.id.tv_recent_long_shoot) TextView mTvRecentLongShoot;
    @BindView(R.id.tv_last_3D_rate) TextView mTvLast3Drate;
    FollowTipsDialog followTipsDialog;
    private LayoutInflater inflater;
    /**
     * Set by displayData only when purchase is still open; the timer reads it on every tick.
     */
    String stopTime = null;

    /**
     * Ticks each second for up to 24 hours but ignores its own remaining time: each tick
     * recomputes hours, minutes and seconds from stopTime, so the display follows the deadline
     * rather than the timer's start.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(24*60 * 60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long timeHour = DateUtils.getDistanceHour(stopTime);
            long timeMin = DateUtils.getDistanceMin(stopTime);
            long timeSec = DateUtils.getDistanceSec(stopTime);

            // When all three distances are zero or below, the deadline has passed: fields read 00,
            // the button takes the stopped style, buying is disabled and the timer cancels itself
            // so no more ticks run.
            if (DateUtils.getDistanceSec(stopTime) <= 0 && DateUtils.getDistanceHour(stopTime) <= 0 &&
                    DateUtils.getDistanceMin(stopTime) <= 0){
                tvH.setText("00");
                tvM.setText("00");
                tvS.setText("00");
                tvConfirpayDj.setText("停止购买");
                btPay.setBackground(getResources().getDrawable(R.drawable.home_button_stop_buy));
                tvH.setBackground(getResources().getDrawable(R.drawable.home_time_stop_bg));
                tvM.setBackground(getResources().getDrawable(R.drawable.home_time_stop_bg));
                tvS.setBackground(getResources().getDrawable(R.drawable.home_time_stop_bg));
                tvPointone.setTextColor(getResources().getColor(R.color.home_textcolor_point));
                tvPointtwo.setTextColor(getResources().getColor(R.color.home_textcolor_point));
                canBuy = false;
                countDownTimer.cancel();
            }else{
                // Values below 10 get a leading zero, e.g. 7 shows as 07 while 12 stays 12.
                tvH.setText(timeHour < 10 ? "0" + timeHour : timeHour +"");
                tvM.setText(timeMin < 10 ? "0" + timeMin : timeMin +"");
                tvS.setText(timeSec < 10 ? "0" + timeSec : timeSec +"");
            }
        }
        @Override
        public void onFinish() {
            tvH.setText("00");
            tvM.setText("00");
            tvS.setText("00");
        }
    };
    /**
     * Stores the article as a serializable argument so onCreate can read it back, including after
     * the fragment is recreated.
     */
    public static ArticlePayFragment newInstance(Article article) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ARTICLE, article);
        ArticlePayFragment f = new ArticlePayFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to come from newInstance; without arguments getArguments returns
        // null here.
        article = (Article) getArguments().getSerializable(EXTRA_ARTICLE);
        inflater = LayoutInflater.from(getContext());
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_article_pay, container, false);
        ButterKnife.bind(this, rootView);
        followTipsDialog = new FollowTipsDialog(getContext());
        // Paired with the unregister in onDestroyView, so events only reach a fragment whose views
        // are bound.
        EventBus.getDefault().register(this);
        loadData();
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The app bar fades in over the first 300 pixels of scroll: scrollY 150 gives alpha
            // 0.5, and anything past 300 is capped at 1. The host must be an ArticleDetailActivity
            // or the cast fails.
            float alpha = scrollY / 300f;
            if (alpha > 1){
                alpha = 1;
            }
            ((ArticleDetailActivity) getActivity()).setAppbarAlpha(alpha);
        });
        return rootView;
    }

    private void loadData() {
        // Shows a random partial progress between 20 and 40 while the request runs.
        ProgressHelper.setProgress(progressBar, Utils.getRandom(20, 40));
        addSubscription(ArticleHelper.getArticleContent(article.id).subscribe(
                articleDetailResult -> {
                    // The click analytics event is sent only when the argument article had no
                    // title, using the fetched article's info.
                    if (article.title == null) {
                        AnalyticsManager.onEvent(getContext(), "点击文章", articleDetailResult.article.getAnalyticsInfo());
                    }
                    article = articleDetailResult.article;

                    // Follow state is on when getFollowStatus is 1; the handler is keyed by the
                    // author id as a string.
                    followHandler = new FollowHandler(mVFollowButton,
                            article.getFollowStatus() == 1, String.valueOf(article.getAuthorId()));

                    displayData();
                    ProgressHelper.setProgress(progressBar, 100);
                    progressBar.postDelayed(() -> {
                        ProgressHelper.hide(progressBar);
                    }, 600);
                }, throwable -> {
                    // On failure only the progress bar is hidden; the argument article stays and
                    // nothing is displayed.
                    LogUtils.e(throwable);
                    ProgressHelper.hide(progressBar);
                }
        ));
    }

    private void displayData() {
        ((ArticleDetailActivity) getActivity()).setArticle(article);
        if (!TextUtils.isEmpty(article.tag)){
            // Only this exact tag gets a red bracketed prefix rendered through Html.fromHtml; any
            // other or empty tag shows the plain title.
            if (article.tag.equals("不中包退")){
                tvArticleTitle.setText(Html.fromHtml("<font color='#DE553F'>[不中包退] </font>" + article.title));
            }else{
                tvArticleTitle.setText(article.title);
            }
        }else{
            tvArticleTitle.setText(article.title);
        }
        tvRead.setText(String.format(Locale.CHINA, "%d 阅读", article.hits));
        tvTime.setText(DateUtils.formatDateString(article.publishDate, "yyyy-MM-dd HH:mm"));
        initAuthorInfo();
        addRecentHistory(article.historyGame);
        addAboutArticle(article.aboutArticleList);
        // The price is truncated to an int, so 9.9 shows as 9.
        tvConfirpayDj.setText("确认支付 " + (int)article.getPrice() + "点券");
        btPay.setVisibility(View.VISIBLE);
        // When getDistanceTime2 returns below 3 and not -1, the article is shown as closed:
        // stopped styles, canBuy false, and neither stopTime nor the timer is set.
        if (DateUtils.getDistanceTime2(article.stopTime) < 3 && DateUtils.getDistanceTime2(article.stopTime) != -1){
            tvConfirpayDj.setText("停止购买");
            btPay.setBackground(getResources().getDrawable(R.drawable.home_button_stop_buy));
            tvH.setBackground(getResources().getDrawable(R.drawable.home_time_stop_bg));
            tvM.setBackground(getResources().getDrawable(R.drawable.home_time_stop_bg));
            tvS.setBackground(getResources().getDrawable(R.drawable.home_time_stop_bg));
            tvPointone.setTextColor(getResources().getColor(R.color.home_textcolor_point));
            tvPointtwo.setTextColor(getResources().getColor(R.color.home_textcolor_point));
            canBuy = false;
        }else{
            // Only this branch sets stopTime, which the timer needs before it starts.
            stopTime = article.stopTime;
            tvConfirpayDj.setText("确认支付 " + (int)article.getPrice() + "点券");
            long timeHour = DateUtils.getDistanceHour(article.stopTime);
            long timeMin =  DateUtils.getDistanceMin(article.stopTime);
            long timeSec =  DateUtils.getDistanceSec(article.stopTime);

            // Same three-way check as onTick; the timer starts only when time remains, so a past
            // deadline leaves 00 and no ticks.
            if (DateUtils.getDistanceSec(stopTime) <= 0 && DateUtils.getDistanceHour(stopTime) <= 0 &&
                    DateUtils.getDistanceMin(stopTime) <= 0){
                tvH.setText("00");
                tvM.setText("00");
                tvS.setText("00");
            }else{
                tvH.setText(timeHour < 10 ? "0" + timeHour : timeHour+"");
                tvM.setText(timeMin < 10 ? "0" + timeMin : timeMin+"");
                tvS.setText(timeSec < 10 ? "0" + timeSec : timeSec+"");
                countDownTimer.start();
            }
        }
    }

    private void addRecentHistory(List<TicketInfo> tickets) {
        // No section is added for a null or empty list.
        if (tickets == null || tickets.isEmpty()) return;
        SubContent subContent = new SubContent("近期战绩", R.drawable.divider_article_match, true);
        final RecyclerView recyclerView = subContent.recyclerView;
        final TicketAdapter adapter = new TicketAdapter(getContext(), null, true, true);
        adapter.setTicketList(tickets);
        adapter.setShowElevation(ITEM_ELEVATION_DP);
        recyclerView.setAdapter(adapter);
        ticketAdapters.add(adapter);
        // Adds the expand toggle only when there are more than three tickets.
        subContent.showMoreView(adapter);
        container.addView(subContent.view);
    }

    private void addAboutArticle(List<Article> articles) {
        if (articles == null || articles.isEmpty()) return;
        SubContent subContent = new SubContent("相关推荐", R.drawable.divider_article, true);
        final RecyclerView recyclerView = subContent.recyclerView;
        final BaseRecyclerAdapter adapter = new ArticleAdapter(getContext(), articles, true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new LinearLayoutDivider.Builder(getContext())
                        .setResId(R.drawable.divider_match)
                        .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                        .build());
        adapter.setOnItemClick((BaseRecyclerAdapter.OnItemClick<Article>) item ->
                ArticleDetailActivity.start(getContext(), item));
        container.addView(subContent.view);
    }

    /**
     * One titled section inflated from its own layout and bound with ButterKnife; callers fill
     * recyclerView and then add view to the container.
     */
    public class SubContent {
        public final View view;
        @BindView(R.id.tv_sub_title) TextView mTitle;
        @BindView(R.id.recyclerView) RecyclerView recyclerView;
        @BindView(R.id.more) View more;
        @BindView(R.id.more_text) TextView moreTextView;
        @BindView(R.id.arrow) View arrow;
        @BindView(R.id.v_top) View vTop;

        public SubContent(String title, @DrawableRes int dividerId, boolean showTop) {
            // Inflated with no parent, so the view has no layout params until it is added to a
            // container.
            view = inflater.inflate(R.layout.item_article_sub_content, null);
            ButterKnife.bind( this, view);
            if (showTop){
                vTop.setVisibility(View.VISIBLE);
            }else{
                vTop.setVisibility(View.INVISIBLE);
            }
            mTitle.setText(title);

            // Nested scrolling is disabled so the list sits inside the outer NestedScrollView
            // instead of scrolling separately.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(view.getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), dividerId));
        }

        public void setHorizontalMargin(int margin) {
            // Applies margin to all four sides and only works once view is attached to a
            // LinearLayoutCompat parent; before that getLayoutParams returns null.
            LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) view.getLayoutParams();
            lp.setMargins(margin, margin, margin, margin);
        }

        public void setTopPadding(int topPadding) {
            view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        }

        public void showMoreView(TicketAdapter adapter) {
            // Three or fewer tickets keep the toggle hidden; five tickets, for example, show it.
            int size = adapter.getData().size();
            if (size <= 3) return;
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(v -> {
                // The label and the arrow, turned to 180 degrees when true and back to 0 when
                // false, follow the value changeShowAll returns on each tap.
                boolean result = adapter.changeShowAll();
                if(result){
                    moreTextView.setText("收起");
                }else{
                    moreTextView.setText("显示全部赛事");
                }
                MyAnimation.rotation(arrow, result ? 180:0);
            });
        }

    }

    private String getGoodAtList(String goodAt) {
        // Each comma-separated entry keeps only the text before its first pipe, and entries are
        // joined with " / " without a trailing one: "A|1,B|2" becomes "A / B".
        String[] split = goodAt.split(",");
        if(split != null){
            goodAt = "";
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (i == split.length - 1){
                    goodAt += s.split("\\|")[0];
                }else{
                    goodAt += s.split("\\|")[0] + " / ";
                }
            }
        }
        return goodAt;
    }

    private void initAuthorInfo() {
        // authorInfo must be set on the fetched article, since every line here reads it.
        author.setText(article.authorInfo.getName());
        Glide.with(this).load(article.authorAvatar).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext()))
                .error(R.drawable.avatar_user).into(avatar);
        avatar.setOnClickListener(view -> AlgorithmActivity.start(getContext(), article.authorInfo.getName(), article.author));
        // Widens the avatar's tap area through a touch delegate, extended by 100 dp on one side.
        Utils.expandViewTouchDelegate(avatar, 0, 0, 0, ScreenUtils.dpToPxInt(getContext(), 100));

        tvExpertInfo.setText("介绍：" + article.authorInfo.getDescribe());
        tvExpertGoodat.setText("擅长赛事：" + getGoodAtList(article.authorInfo.getGoodAt()));

        // Each stat falls back to a dash when not positive or empty; the three-day rate is
        // truncated, so 85.7 shows as 85%.
        mTvHistoryLongShoot.setText(article.authorInfo.getHistory_long_shoot() > 0 ?
                article.authorInfo.getHistory_long_shoot() + "连中" : "——");
        mTvRecentLongShoot.setText(article.authorInfo.getStatus().length() > 0 ?
                article.authorInfo.getStatus() : "——");
        mTvLast3Drate.setText(article.authorInfo.getLast3D_profit_rate() > 0 ?
                (int)article.authorInfo.getLast3D_profit_rate() + "%" : "——");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks from writing into views that no longer exist.
        countDownTimer.cancel();
        // followHandler is only created after a successful load, so it may still be null.
        if (followHandler != null) {
            followHandler.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowEvent event) {
        // INVISIBLE keeps the tips row's space so the layout does not shift when it toggles.
        mLlFollowTips.setVisibility(event.getIsFollow() ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        for (int i = 0; i < ticketAdapters.size(); i++) {
            TicketAdapter adapter = ticketAdapters.get(i);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.bt_pay)
    public void onBtPayClicked() {
        // Does nothing once purchase is closed; otherwise opens an order dialog for the current
        // article.
        if (canBuy){
            new CreateOrderLoadingDialog(getContext(), article).show();
        }
    }

    @OnClick(R.id.ll_follow_tips) void onFollowTipsClick(View view) {
        // The dialog is built once in onCreateView and reused for every tap.
        followTipsDialog.show();
    }

    @Override
    public String getStatisticsName() {
        return "文章详情";
    }
}
