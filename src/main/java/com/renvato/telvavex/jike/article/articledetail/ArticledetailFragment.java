/*
 * Shows one article: it fetches the full article from the id it was given, fills the title, read
 * count, date, image, HTML body and author statistics, then appends list sections for the ticket
 * plan, recent results and related articles. Each list section is a SubContent built from a shared
 * item layout. The fragment registers with EventBus for the lifetime of its view; follow events
 * toggle the follow-tips row and user updates redraw every ticket list. Scrolling the page sets
 * the host activity's app bar opacity. It casts getActivity() to ArticleDetailActivity, so it must
 * be hosted there, and it must be created through newInstance.
 */
package com.renvato.telvavex.jike.article.articledetail;

import android.os.Bundle;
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
import android.webkit.WebView;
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

/**
 * 文章详情
 */
public class ArticledetailFragment extends BaseFragment {

  /**
   * Bundle key written by newInstance and read back in onCreate.
   */
  public static final String EXTRA_ARTICLE = "article";
  /**
   * Elevation handed to every TicketAdapter built here through setShowElevation.
   */
  public static final float ITEM_ELEVATION_DP = 0.3f;
  @BindView(R.id.tv_article_title)
  TextView tvArticleTitle;
  @BindView(R.id.tv_read)
  TextView tvRead;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.img)
  ImageView img;
  @BindView(R.id.ll_match_main)
  LinearLayout llMatchMain;
  @BindView(R.id.container)
  ViewGroup container;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.author)
  TextView author;
  @BindView(R.id.author_avatar)
  ImageView avatar;
  @BindView(R.id.nestedScrollView)
  NestedScrollView nestedScrollView;
  @BindView(R.id.rv_top)
  RelativeLayout rv_top;
  @BindView(R.id.tv_expert_info)
  TextView tvExpertInfo;
  @BindView(R.id.tv_expert_goodat)
  TextView tvExpertGoodat;
  @BindView(R.id.tv_recent_long_shoot)
  TextView mTvRecentLongShoot;
  @BindView(R.id.tv_history_long_shoot)
  TextView mTvHistoryLongShoot;
  @BindView(R.id.tv_last_3D_rate)
  TextView mTvLast3Drate;
  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.v_follow_button)
  FollowButton mVFollowButton;
  @BindView(R.id.ll_follow_tips)
  LinearLayout mLlFollowTips;

  /**
   * Gathers the adapters of the plan and recent-results sections so that an UpdateUserEvent can
   * refresh all of them.
   */
  List<TicketAdapter> ticketAdapters = new ArrayList<>();
  FollowTipsDialog followTipsDialog;
  Article article;
  FollowHandler followHandler;
  /**
   * Set in onCreate; SubContent inflates its layout with it, so no section can be built before
   * onCreate has run.
   */
  private LayoutInflater inflater;

  /**
   * Does nothing for a null or empty list; otherwise appends a related-articles section, and
   * tapping an item opens that article in a new ArticleDetailActivity.
   */
  private void addAboutArticle(List<Article> aboutArticleList) {
    if (aboutArticleList == null || aboutArticleList.isEmpty()) return;

    SubContent subContent = new SubContent("相关推荐", R.drawable.divider_article, true);
    RecyclerView recyclerView = subContent.recyclerView;
    BaseRecyclerAdapter adapter = new ArticleAdapter(getContext(), aboutArticleList, true);

    recyclerView.setAdapter(adapter);
    // This 0.5dp divider is added on top of the DividerItemDecoration that SubContent already
    // installs.
    LinearLayoutDivider divider = new LinearLayoutDivider.Builder(getContext())
            .setResId(R.drawable.divider_match)
            .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
            .build();
    recyclerView.addItemDecoration(divider);

    adapter.setOnItemClick((BaseRecyclerAdapter.OnItemClick<Article>) item ->
            ArticleDetailActivity.start(getContext(), item));

    container.addView(subContent.view);
  }

  /**
   * Skipped unless the first ticket has a match; the section gets 25dp of top padding and a hidden
   * top view, and it goes into llMatchMain rather than container.
   */
  private void addMatchSchema(List<TicketInfo> ticketInfos) {

    if (ticketInfos == null || ticketInfos.isEmpty() || ticketInfos.get(0).getMatch() == null) {
      return;
    }
    SubContent subContent = new SubContent("本期方案", R.drawable.divider_article_match, false);
    subContent.setTopPadding(ScreenUtils.dpToPxInt(getContext(), 25));
    RecyclerView recyclerView = subContent.recyclerView;
    TicketAdapter adapter = new TicketAdapter(getContext(), null, true);
    adapter.setTicketList(ticketInfos);
    adapter.setShowElevation(ITEM_ELEVATION_DP);
    recyclerView.setAdapter(adapter);
    ticketAdapters.add(adapter);
    llMatchMain.addView(subContent.view);
  }

  /**
   * Adds the recent-results section through the four-argument TicketAdapter and a "more" toggle,
   * and skips it when the list is null or empty.
   */
  private void addRecentHistory(List<TicketInfo> historyGame) {
    if (historyGame != null && !historyGame.isEmpty()) {
      SubContent subContent = new SubContent("近期战绩", R.drawable.divider_article_match, true);
      RecyclerView recyclerView = subContent.recyclerView;
      TicketAdapter adapter = new TicketAdapter(getContext(), null, true, true);
      adapter.setTicketList(historyGame);
      adapter.setShowElevation(ITEM_ELEVATION_DP);
      recyclerView.setAdapter(adapter);

      ticketAdapters.add(adapter);
      subContent.showMoreView(adapter);
      container.addView(subContent.view);
    }
  }

  /**
   * The steps run in a fixed order, so within container the recent-results section always comes
   * before the related-articles section.
   */
  private void displayData() {

    ((ArticleDetailActivity) getActivity()).setArticle(article);

    // Only the one tag value gets a coloured bracket prefix rendered through Html.fromHtml; every
    // other case shows the plain title.
    if (!TextUtils.isEmpty(article.tag)) {
      if (article.tag.equals("不中包退")) {
        tvArticleTitle.setText(Html.fromHtml("<font color='#DE553F'>[不中包退] </font>" + article.title));
      } else {
        tvArticleTitle.setText(article.title);
      }
    } else {
      tvArticleTitle.setText(article.title);
    }
    tvRead.setText(String.format(Locale.CHINA, "%d 阅读", article.hits));
    tvTime.setText(DateUtils.formatDateString(article.publishDate, "yyyy-MM-dd HH:mm"));

    Glide.with(getContext())
            .load(article.picUrl)
            .into(img);
    webView.getSettings().setDefaultTextEncodingName("UTF-8");
    // A null base URL loads the HTML content as text with UTF-8 encoding and no origin for
    // relative links.
    webView.loadDataWithBaseURL(null, article.content, "text/html", "UTF-8", null);
    initAuthorInfo();
    addMatchSchema(article.ticketInfo);
    addRecentHistory(article.historyGame);
    addAboutArticle(article.aboutArticleList);
  }

  /**
   * Keeps the part before the first "|" of each comma-separated entry and joins the parts with " /
   * ", so "A|1,B|2" gives "A / B" and an empty input gives "".
   */
  private String getGoodAtList(String goodat) {
    String[] strings = goodat.split(",");
    String text = "";
    if (strings != null) {
      for (String item :
              strings) {
        if (item.equals(strings[strings.length - 1])) {
          text += item.split("\\|")[0];
        } else {
          text += item.split("\\|")[0] + " / ";
        }
      }
    } else {
      text = goodat;
    }
    return text;
  }


  private void initAuthorInfo() {
    author.setText(article.authorInfo.getName());
    Glide.with(this)
            .load(article.authorAvatar)
            .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext()))
            .error(R.drawable.avatar_user)
            .into(avatar);

    avatar.setOnClickListener(v ->
            AlgorithmActivity.start(getContext(), article.authorInfo.getName(), article.author));

    // Widens the avatar's touch area through Utils.expandViewTouchDelegate, with 100dp as the only
    // nonzero extent.
    Utils.expandViewTouchDelegate(avatar, 0, 0, 0, ScreenUtils.dpToPxInt(getContext(), 100));

    tvExpertInfo.setText("介绍：" + article.authorInfo.getDescribe());
    tvExpertGoodat.setText("擅长赛事：" + getGoodAtList(article.authorInfo.getGoodAt()));

    // Shows a dash unless the count is positive; for example 5 becomes "5连中".
    mTvHistoryLongShoot.setText(
            article.authorInfo.getHistory_long_shoot() > 0 ? article.authorInfo.getHistory_long_shoot() + "连中" : "——");
    mTvRecentLongShoot.setText(article.authorInfo.getStatus().length() > 0 ? article.authorInfo.getStatus() : "——");
    // Casting to int drops the fraction, so 12.7 shows as "12%", while 0 or a negative rate shows
    // a dash.
    mTvLast3Drate.setText(
            article.authorInfo.getLast3D_profit_rate() > 0.00f ? (int) article.authorInfo.getLast3D_profit_rate() + "%"
                    : "——");
  }

  private void loadData() {
    // Shows a random partial progress while the request runs; success pushes it to 100 and hides
    // it after 600 ms, and failure hides it at once.
    ProgressHelper.setProgress(progressBar, Utils.getRandom(20, 40));
    addSubscription(
            ArticleHelper.getArticleContent(article.id)
                    .subscribe(response -> {
                      // Checked before this.article is replaced, so the analytics event fires only
                      // when the article held before the request had no title.
                      if (article.title == null) {
                        AnalyticsManager.onEvent(getContext(), "点击文章", response.article.getAnalyticsInfo());
                      }
                      this.article = response.article;
                      // Built from the loaded article's follow status (1 means followed) and
                      // author id; onDestroyView releases it.
                      followHandler = new FollowHandler(mVFollowButton, article.getFollowStatus() == 1, String.valueOf(article.getAuthorId()));
                      displayData();
                      ProgressHelper.setProgress(progressBar, 100);
                      progressBar.postDelayed(() -> ProgressHelper.hide(progressBar), 600);
                    }, throwable -> {
                      LogUtils.e(throwable);
                      ProgressHelper.hide(progressBar);
                    }));

  }

  /**
   * Passes the article through the arguments bundle, which onCreate reads back, so a fragment made
   * another way has no arguments there.
   */
  public static ArticledetailFragment newInstance(Article article) {
    Bundle args = new Bundle();
    args.putSerializable(EXTRA_ARTICLE, article);
    ArticledetailFragment fragment = new ArticledetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getStatisticsName() {
    return "文章详情";
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    article = (Article) getArguments().getSerializable(EXTRA_ARTICLE);
    inflater = LayoutInflater.from(getContext());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_article_content, container, false);
    ButterKnife.bind(this, rootView);
    // Registered once the view exists and unregistered in onDestroyView, so the two event handlers
    // only run while the bound views are valid.
    EventBus.getDefault().register(this);
    followTipsDialog = new FollowTipsDialog(getContext());
    loadData();

    // The app bar becomes fully opaque after 300px of scrolling
    nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      // For example, scrollY 150 gives 0.5, and 450 gives 1.5, which is clamped to 1.
      float i = scrollY / 300f;
      if (i > 1.0) {
        i = 1.0f;
      }
      ((ArticleDetailActivity) getActivity()).setAppbarAlpha(i);
    });
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Null when the view is destroyed before the article request has succeeded.
    if (followHandler != null) {
      followHandler.release();
    }
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FollowEvent followEvent) {
    // INVISIBLE rather than GONE keeps the row's space in the layout when the author is not
    // followed.
    mLlFollowTips.setVisibility(followEvent.getIsFollow()?View.VISIBLE:View.INVISIBLE);
  }

  @OnClick(R.id.ll_follow_tips)
  void onFollowTipsClick(View view) {
    followTipsDialog.show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpdateUserEvent updateUserEvent){
    // Rebinds every ticket row, so changes to the user show up in the plan and recent-results
    // lists.
    for (int i =0;i< ticketAdapters.size();i++){
      ticketAdapters.get(i).notifyDataSetChanged();
    }
  }

  /**
   * Not static, because it uses the fragment's inflater and getContext(); each instance inflates
   * its own section view for the caller to add to a parent.
   */
  public class SubContent {

    @BindView(R.id.tv_sub_title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.more)
    View more;
    @BindView(R.id.more_text)
    TextView moreTextView;
    @BindView(R.id.arrow)
    View arrow;
    @BindView(R.id.v_top)
    View vTop;
    public final View view;

    public SubContent(String title, @DrawableRes int divider, boolean isVisible) {
      // Inflated with no parent, so the view has no layout params until a caller adds it to a
      // container.
      view = inflater.inflate(R.layout.item_article_sub_content, null);
      ButterKnife.bind(this, view);
      vTop.setVisibility(isVisible ?View.VISIBLE:View.INVISIBLE);
      mTitle.setText(title);
      recyclerView.setLayoutManager(new FullyLinearLayoutManager(view.getContext()));
      // FullyLinearLayoutManager and disabled nested scrolling let the list scroll with the outer
      // NestedScrollView instead of on its own.
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), divider));
    }

    public void setHorizontalMargin(int margin) {
      LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) view.getLayoutParams();
      layoutParams.setMargins(margin, margin, margin, margin);

    }

    public void setTopPadding(int padding) {
      view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
    }

    public void showMoreView(TicketAdapter ticketAdapter) {
      // The toggle appears only for more than three items; for three or fewer, "more" keeps the
      // visibility set in the layout.
      if (ticketAdapter.getData().size() <= 3) {
        return;
      }
      more.setVisibility(View.VISIBLE);
      more.setOnClickListener(v -> {
        // changeShowAll returns the new expanded state, and the label and arrow (turned 180 or 0
        // degrees) follow it.
        boolean b = ticketAdapter.changeShowAll();
        if (b) {
          moreTextView.setText("收起");
        } else {
          moreTextView.setText("显示全部赛事");
        }
        MyAnimation.rotation(arrow, b ? 180 : 0);
      });

    }
  }
}
