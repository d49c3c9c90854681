/*
 * Checks the article tab of MainActivity: the column cards, the tab titles and list contents, the
 * red point over the tab, and paging and refresh of the first list. openTab clicks the tab, takes
 * ArticleHomeFragment from R.id.fl_article and waits until its pager is set up and list 0 has
 * rows. list reaches each tab's ArticleListFragment through the page adapter. scrollTo and
 * listRequests let the paging test scroll to given rows and count the article/list/ requests the
 * API server recorded since the last count. The red-point test first saves the "not first use"
 * preference, so every column starts unseen.
 */
package com.renvato.telvavex.jike.article;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.forecast.AlgorithmActivity;
import com.renvato.telvavex.jike.setting.SettingPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import standin.ApiServer;

import static com.renvato.telvavex.jike.article.ArticleTests.open;
import static com.renvato.telvavex.jike.article.ArticleTests.shows;
import static com.renvato.telvavex.jike.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article tab of MainActivity: its column cards, its tags and lists, its red point, paging and refresh. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTabTest extends ArticleTests {
    private static ArticleHomeFragment openTab(MainActivity main) {
        main.findViewById(R.id.tab_article).performClick();
        ArticleHomeFragment home = (ArticleHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_article);
        // Waiting on the first list's data as well as pagerInitialized means every test starts
        // with the first page already shown.
        waitFor(() -> home.pagerInitialized && list(home, 0).articleAdapter.getData().size() > 0);
        return home;
    }

    private static ArticleListFragment list(ArticleHomeFragment home, int tab) {
        return (ArticleListFragment) home.pageAdapter.getItem(tab);
    }

    @Test
    public void theTabShowsColumnsTagsAndArticles() {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        ArticleHomeFragment home = openTab(main);

        assertTrue(shows(home.specialColumnRecyclerView, "冷门猎手"));
        assertEquals("精华", home.tabs.getTabAt(2).getText());
        ArticleListFragment all = list(home, 0);
        assertEquals(10, all.articleAdapter.getData().size());
        // the pinned article first, its title led by its column's status
        assertTrue(shows(all.recyclerView, "4连红 黄金赔率：周末英超焦点战"));
        // on first use every column counts as seen: no red point
        assertEquals(View.GONE, main.findViewById(R.id.red_point_article).getVisibility());

        home.tabs.getTabAt(2).select();
        ArticleListFragment essence = list(home, 2);
        // The list of tab 2 may still be empty right after selection, so the test waits for rows
        // before expecting 3 of them, none carrying the pinned article's title.
        waitFor(() -> essence.articleAdapter.getData().size() > 0);
        assertEquals(3, essence.articleAdapter.getData().size());
        for (Article article : essence.articleAdapter.getData()) {
            assertFalse(article.title, article.title.contains("周末英超焦点战"));
        }
    }

    @Test
    public void redPointStaysUntilEveryNewColumnIsOpened() {
        // not the first use, and no column seen yet: all of them are new
        SettingPreferences.saveArticleFirst(RuntimeEnvironment.getApplication());
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        ArticleHomeFragment home = openTab(main);
        View redPoint = main.findViewById(R.id.red_point_article);
        // The loop runs once per column the adapter holds, so the red point must stay visible
        // before every click and disappear only after the last card was opened.
        int columns = home.specialColumnAdapter.getData().size();

        for (int i = 0; i < columns; i++) {
            final int position = i;
            assertEquals(View.VISIBLE, redPoint.getVisibility());
            // Cards further along may not be laid out yet, so the holder is awaited for each
            // position before its itemView is used.
            waitFor(() -> home.specialColumnRecyclerView.findViewHolderForAdapterPosition(position) != null);
            View card = home.specialColumnRecyclerView.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(View.VISIBLE, card.findViewById(R.id.img_red_point).getVisibility());
            card.performClick();
            // a card opens its column's expert page
            assertEquals(AlgorithmActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Only after the last new column was opened is the tab's red point expected to be gone.
        assertEquals(View.GONE, redPoint.getVisibility());
    }

    /** Scrolls the list until its row is in sight and the list rests (where PageManager looks for the end). */
    private static void scrollTo(RecyclerView list, int row) {
        // smoothScrollToPosition animates, so the wait covers both the scroll settling to
        // SCROLL_STATE_IDLE and the row lying between the first and last visible positions.
        list.smoothScrollToPosition(row);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
            && layout.findFirstVisibleItemPosition() <= row && row <= layout.findLastVisibleItemPosition());
    }

    /** How many list requests reached the stand-in since the last call. */
    private static int listRequests() throws InterruptedException {
        int count = 0;
        RecordedRequest request;
        // takeRequest returns null after 300 ms with no request, which ends the loop; each call
        // therefore drains the server's whole recorded queue and costs at least 300 ms.
        while ((request = ApiServer.start().server().takeRequest(300, TimeUnit.MILLISECONDS)) != null) {
            // Only paths containing article/list/ are counted, so other calls made meanwhile do
            // not change the result.
            if (request.getPath().contains("article/list/")) count++;
        }
        return count;
    }

    @Test
    public void pagingStopsAtTheLastPageAndRefreshStartsOver() throws InterruptedException {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        ArticleListFragment all = list(openTab(main), 0);

        // Row 9 is the last of the first 10 rows; reaching it loads the next page, and the wait
        // expects 16 rows in all, that is 10 + 6.
        scrollTo(all.recyclerView, 9);
        waitFor(() -> all.articleAdapter.getData().size() == 16);
        scrollTo(all.recyclerView, 15);
        waitFor(() -> "没有更多文章了".equals(ShadowToast.getTextOfLatestToast()));
        // This call only drains the requests made so far, so the count that follows measures just
        // the scroll back up and down again.
        listRequests();
        scrollTo(all.recyclerView, 0);
        scrollTo(all.recyclerView, 15);
        // Zero list requests after reaching row 15 again shows that paging stops once the last
        // page was reported.
        assertEquals(0, listRequests());
        assertEquals(16, all.articleAdapter.getData().size());

        // onRefresh is called directly; the list dropping back to 10 rows shows it reloads from
        // the first page instead of appending.
        all.pageManager.onRefresh();
        waitFor(() -> all.articleAdapter.getData().size() == 10);
    }
}
