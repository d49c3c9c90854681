/*
 * Loads the tips for one match when the page is first shown and lays them out as stacked sections
 * in a vertical container. lazyLoad fetches through MatchHelper. display then clears the
 * container, adds one section per tip entry followed by a related-articles section, and reports
 * completion to the host activity through LoadDataCallback, so the host must implement that
 * interface. An empty tip map shows the empty layout instead. The fragment stays registered with
 * EventBus from onActivityCreated to onDestroy, and a payment event for an Article runs the same
 * load again.
 */
package com.renvato.telvavex.jike.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.ArticleAdapter;
import com.renvato.telvavex.jike.article.ArticleDetailActivity;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.article.event.ReadEvent;
import com.renvato.telvavex.jike.framework.BaseLoadingFragment;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.Remind;
import com.renvato.telvavex.jike.match.entity.result.RemindResult;
import com.renvato.telvavex.jike.match.interface2.LoadDataCallback;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;
import com.renvato.telvavex.jike.user.event.UpdateUserEvent;
import com.telvavex.telvavex_android_framework.utils.ScreenUtils;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchDetailTipsFragment extends BaseLoadingFragment {

    @BindView(R.id.tips_container)
    LinearLayout tipsContainer;
    Match match;
    private String author;

    /**
     * Builds the related-articles section. Tapping an article opens its detail screen through
     * ArticleDetailActivity.
     */
    private View createArticleView(List<Article> mAricles) {
        final View modleView = LayoutInflater.from(getActivity()).inflate(R.layout.match_detail_tips_modle, null);
        TextView tvTitle = (TextView) modleView.findViewById(R.id.tv_title);
        tvTitle.setText("相关文章");
        RecyclerView recyclerView = (RecyclerView) modleView.findViewById(R.id.recyclerView);
        BaseRecyclerAdapter articleAdapter = new ArticleAdapter(getContext(), mAricles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClick((BaseRecyclerAdapter.OnItemClick<Article>) article -> ArticleDetailActivity.start(getContext(), article));
        return modleView;
    }


    private View createItemView(String title, String content, boolean isPaid) {
        final View modleView = LayoutInflater.from(getActivity()).inflate(R.layout.match_detail_tips_modle, null);
        TextView tvTitle = (TextView) modleView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setTag(title);
        RecyclerView recyclerView = (RecyclerView) modleView.findViewById(R.id.recyclerView);
        // Remind.parseAndGetTipsList turns the raw content string into the rows that TipsAdapter
        // shows.
        List<String> strings = Remind.parseAndGetTipsList(content);
        TipsAdapter tipsAdapter = new TipsAdapter(getContext(), strings);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(tipsAdapter);
        View viewFooter = modleView.findViewById(R.id.view_footer);
        // isPaid is true only for the last section built by showTips, so just that section shows
        // the footer.
        if (isPaid) {
            viewFooter.setVisibility(View.VISIBLE);
        } else {
            viewFooter.setVisibility(View.GONE);
        }
        return modleView;
    }


    public static MatchDetailTipsFragment newInstance(Match match, String author, int ratio) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        bundle.putString("author", author);
        bundle.putInt("rate", ratio);
        MatchDetailTipsFragment fragment = new MatchDetailTipsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void display(RemindResult result) {
        Remind remind = result.remindData.tips;
        // initDataMap runs before the map is read, both in the emptiness check here and later in
        // showTips.
        remind.initDataMap();
        if (remind.getTipsMaps().isEmpty()) {
            // With no tips, the articles are not shown either, but done is still reported to the
            // host, just as on the success path.
            showEmpty();
            ((LoadDataCallback) getActivity()).done(MatchDetailTipsFragment.class.getSimpleName());
            return;
        }
        // Clearing first keeps a reload triggered by PaySuccessEvent from stacking a second copy
        // of the sections.
        tipsContainer.removeAllViews();
        showTips(remind);
        // Added after the tips, so the articles section sits below them.
        initArticle(result.remindData.articleList);
        showContent();
        ((LoadDataCallback) getActivity()).done(MatchDetailTipsFragment.class.getSimpleName());
    }

    /**
     * Shows the error view and logs the error. Unlike display, this path does not report done to
     * the host.
     */
    private void error(Throwable e) {
        showErrorView();
        LogUtils.e(e);
    }

    /**
     * Ids that initArticle checks to set each article's isRead flag.
     */
    HashSet<Integer> readArticleIds = new HashSet<>();

    private void initArticle(List<Article> articles) {
        // An empty list adds no articles section at all.
        if (articles.isEmpty()) {
            return;
        }
        for (int i = 0; i < articles.size(); i++) {
            Article article = articles.get(i);
            article.isRead = readArticleIds.contains(article.id);
        }
        View articleView = createArticleView(articles);
        tipsContainer.addView(articleView);
    }

    private void loadTipsData() {
        // Without a match, no request is made and the error view shows instead.
        if (match == null) {
            showErrorView();
            Log.e(MatchDetailTipsFragment.class.getSimpleName(), "needs match data to load tips");
            return;
        }
        // MatchHelper delivers results on the main thread, so display and error can touch views
        // directly.
        addSubscription(MatchHelper.getMatchRemindInfoById(match.dataId).subscribe(remindResult -> display(remindResult), throwable -> error(throwable)));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadTipsData();
    }

    void showTips(Remind remind) {
        SimpleArrayMap<String, String> tipsMaps = remind.getTipsMaps();
        for (int i = 0; i < tipsMaps.size(); i++) {
            String key = tipsMaps.keyAt(i);
            String value = tipsMaps.get(key);
            // Only the last entry passes true. With three entries, indexes 0 and 1 pass false and
            // index 2 passes true, and a single entry passes true.
            if (i == tipsMaps.size() - 1) {
                addTipItem(key, value, true);
            } else {
                addTipItem(key, value, false);
            }
        }
    }

    void addTipItem(String title, String content, boolean isPaid) {
        View itemView = createItemView(title, content, isPaid);
        tipsContainer.addView(itemView);

    }

    /**
     * Appends a full-width blank view whose height is heightDp converted to pixels through
     * ScreenUtils.dpToPxInt.
     */
    public void addEmptyView(int heightDp) {
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(getContext(), heightDp)));
        tipsContainer.addView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception, if
        // onActivityCreated runs again before onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance, and these keys must match the ones written there.
        match = (Match) getArguments().getSerializable("match");
        author = getArguments().getString("author");
        ratio = getArguments().getInt("rate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds tipsContainer into the view built by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_match_tips;
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.view_empty_remind;
    }


    private int ratio;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 文章阅读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadEvent event) {
    }

    @Subscribe
    public void onEvent(UpdateUserEvent event) {
    }

    /**
     * 付费监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // Only a paid Article triggers a reload. lazyLoad fetches the data again, and display
        // rebuilds the container.
        if (event.getPayItem() != null && event.getPayItem() instanceof Article) {
            lazyLoad();
        }
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 比赛提点";
    }
}
