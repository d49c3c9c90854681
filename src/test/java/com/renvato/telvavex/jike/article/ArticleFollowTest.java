/*
 * Drives following and unfollowing an article's author from the article detail screen under
 * Robolectric, against the API server that the ArticleTests base class starts. openArticle builds
 * the detail screen from an Intent carrying Article 8105 and waits until the author name has
 * arrived, so every check runs on a loaded header. followText reads the label of the title-bar
 * follow button. The first test logs in, follows, and checks the toast, the tips view and the
 * preference stored under key "503". It then clears that preference and reopens the article, so
 * the followed state can only come from the server's answer, and unfollows. The second test clicks
 * without a log-in and expects the label unchanged.
 */
package com.renvato.telvavex.jike.article;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.telvavex.telvavex_android_framework.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.renvato.telvavex.jike.article.ArticleTests.open;
import static com.renvato.telvavex.jike.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;

/** Following an article's author from the article's title bar. */
@RunWith(RobolectricTestRunner.class)
public class ArticleFollowTest extends ArticleTests {
    /** A free article of 球探小林 (expert 503), opened by its id, and loaded. */
    private static ArticleDetailActivity openArticle() {
        Article article = new Article(8105);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
            .putExtra(ArticleDetailActivity.EXTRA_ARTICLE, article);
        ArticleDetailActivity detail = open(Robolectric.buildActivity(ArticleDetailActivity.class, intent));
        // Waiting on the author text matters because the answer arrives asynchronously; clicking
        // the follow button before it came would test an unloaded screen.
        waitFor(() -> "球探小林".contentEquals(((TextView) detail.findViewById(R.id.author)).getText()));
        return detail;
    }

    private static String followText(ArticleDetailActivity detail) {
        return ((Button) detail.findViewById(R.id.bt_top_follow)).getText().toString();
    }

    @Test
    public void followingTheAuthorIsKeptAndCanBeUndone() {
        ArticleTests.logIn("10001", "tk-10001-5f2c9a");
        ArticleDetailActivity detail = openArticle();
        assertEquals("关注", followText(detail));

        detail.findViewById(R.id.bt_top_follow).performClick();
        waitFor(() -> "已关注".equals(followText(detail)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", ((TextView) detail.findViewById(R.id.tv_follow)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_follow_tips).getVisibility());
        // The value 1 under the author's id "503" marks the author as followed, and the later
        // check expects 0 after unfollowing; -1 is only the default passed to getData.
        assertEquals(1, SharedPreferencesUtil.getData(detail, "503", -1));

        // the server keeps it: opened again, the article shows the author followed
        SharedPreferencesUtil.saveData(detail, "503", -1);
        // The preference was reset to -1 just before, so seeing the followed label here shows the
        // state was restored from the server's answer.
        ArticleDetailActivity again = openArticle();
        waitFor(() -> "已关注".equals(followText(again)));

        again.findViewById(R.id.bt_top_follow).performClick();
        waitFor(() -> "关注".equals(followText(again)));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SharedPreferencesUtil.getData(again, "503", -1));
    }

    @Test
    public void followingWithoutALogInShowsTheServersRefusal() {
        ArticleDetailActivity detail = openArticle();
        detail.findViewById(R.id.bt_top_follow).performClick();
        // Waits on the toast itself, since a refused request leaves the label unchanged and so
        // gives no label change to wait for.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", followText(detail));
    }
}
