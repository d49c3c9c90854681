package com.renvato.telvavex.jike.article;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.articledetail.ArticlePayFragment;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.forecast.AlgorithmActivity;
import com.renvato.telvavex.jike.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.jike.pay.PayDialog;
import com.renvato.telvavex.jike.pay.RechargeViewPagerActivity;
import com.renvato.telvavex.jike.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.StandInUsers;

import static com.renvato.telvavex.jike.article.ArticleTests.open;
import static com.renvato.telvavex.jike.article.ArticleTests.shows;
import static com.renvato.telvavex.jike.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading an article from the article tab: a free one, a paid one (locked), marking it read, sharing it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest extends ArticleTests {
    /** The article tab's first list, loaded. */
    private static ArticleListFragment openList(MainActivity main) {
        main.findViewById(R.id.tab_article).performClick();
        ArticleHomeFragment home = (ArticleHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_article);
        waitFor(() -> home.pagerInitialized && ((ArticleListFragment) home.pageAdapter.getItem(0)).articleAdapter.getData().size() > 0);
        return (ArticleListFragment) home.pageAdapter.getItem(0);
    }

    /** Taps the list's row of the article with this id and returns the Intent the tap started. */
    private static Intent tap(MainActivity main, ArticleListFragment list, int id) {
        int position = 0;
        while (list.articleAdapter.getData().get(position).id != id) position++;
        final int row = position;
        list.recyclerView.scrollToPosition(row);
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(row) != null);
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static TextView title(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_title);
    }

    @Test
    public void aFreeArticleShowsItsContentTicketsAndAuthorAndIsMarkedRead() {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        ArticleListFragment list = openList(main);
        assertFalse(title(list.recyclerView, 0).isSelected());

        ArticleDetailActivity detail = open(Robolectric.buildActivity(ArticleDetailActivity.class, tap(main, list, 8101)));
        View page = detail.findViewById(R.id.container);
        waitFor(() -> shows(page, "本期方案"));
        assertTrue(shows(page, "黄金赔率：周末英超焦点战"));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("阿森纳本赛季主场仅丢一球"));
        // the article's tickets: this (热刺 v 曼联 …) and the column's record
        assertTrue(shows(page, "热刺"));
        assertTrue(shows(page, "近期战绩"));
        assertTrue(shows(page, "相关推荐"));
        assertEquals("老周看盘", ((TextView) detail.findViewById(R.id.author)).getText().toString());

        // the list's row reads as read once the article is open (ReadEvent)
        waitFor(() -> title(list.recyclerView, 0).isSelected());

        // the author opens the expert page
        detail.findViewById(R.id.author_avatar).performClick();
        assertEquals(AlgorithmActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        shadowOf(detail).clickMenuItem(R.id.action_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPaidArticleAsksForALogIn() {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        Intent next = tap(main, openList(main), 502);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPaidArticleStaysLockedWhenTheWalletIsShort() {
        StandInUsers.setWallet("10003", 500);
        ArticleTests.logIn("10003", "tk-10003-c07b19");
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        ArticleDetailActivity detail = open(Robolectric.buildActivity(ArticleDetailActivity.class, tap(main, openList(main), 502)));
        waitFor(() -> shows(detail.findViewById(R.id.container), "确认支付 28点券"));
        assertTrue(shows(detail.findViewById(R.id.container), "[不中包退] 西甲：皇马客场大小球解读"));

        // the order is made, but 5 点券 don't pay 28: the pay dialog only leads to a recharge
        detail.findViewById(R.id.bt_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertFalse(pay.findViewById(R.id.btn_ok).isEnabled());
        pay.findViewById(R.id.pay_area).performClick();
        assertEquals(RechargeViewPagerActivity.class.getName(),
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ArticlePayFragment);

        // opened by its id alone (as the pay history does), its content is kept back
        ArticleDetailActivity byId = open(Robolectric.buildActivity(ArticleDetailActivity.class, byId(502)));
        waitFor(() -> shows(byId.findViewById(R.id.container), "西甲：皇马客场大小球解读"));
        assertEquals("", shadowOf((WebView) byId.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aBoughtArticleOpensWithItsContent() {
        // the wallet's history has 10001 paying for 501
        StandInUsers.bought("10001", "arts", 501, "英超焦点：曼城主场让球分析", 1500, "2018-05-04 21:40:00");
        ArticleTests.logIn("10001", "tk-10001-5f2c9a");
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        ArticleDetailActivity detail = open(Robolectric.buildActivity(ArticleDetailActivity.class, tap(main, openList(main), 501)));
        waitFor(() -> shows(detail.findViewById(R.id.container), "英超焦点：曼城主场让球分析"));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("推荐：曼城 让负"));
    }

    private static Intent byId(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
            .putExtra(ArticleDetailActivity.EXTRA_ARTICLE, new Article(id));
    }
}
