/*
 * Opens SpecialColumnActivity directly from an Intent with "type" and "title" extras and checks it
 * against the API server's answers. The first test waits for articles, then checks the toolbar
 * title, the description, the 3 articles, and that a row click asks to start
 * ArticleDetailActivity. The second uses an unknown type and expects the server's message as a
 * toast and an empty list.
 */
package com.renvato.telvavex.jike.article;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.renvato.telvavex.jike.article.ArticleTests.open;
import static com.renvato.telvavex.jike.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A column (专栏): nothing in the app starts it, so the host starts it by the Intent its start() builds. */
@RunWith(RobolectricTestRunner.class)
public class SpecialColumnActivityTest extends ArticleTests {
    private static SpecialColumnActivity start(String type, String title) {
        // the extras SpecialColumnActivity.start puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialColumnActivity.class)
            .putExtra("type", type).putExtra("title", title);
        return open(Robolectric.buildActivity(SpecialColumnActivity.class, intent));
    }

    @Test
    public void showsTheColumnsHeaderAndArticles() {
        SpecialColumnActivity column = start("lengmen", "冷门猎手");
        // Waiting on the adapter's rows ensures the column's answer arrived before the header and
        // list are checked.
        waitFor(() -> column.articleAdapter.getData().size() > 0);

        assertEquals("冷门猎手", column.toolbar.getTitle().toString());
        assertTrue(column.tvDesc.getText().toString().contains("专注高赔冷门"));
        assertEquals(3, column.articleAdapter.getData().size());
        assertEquals("冷门猎手：上周冷门复盘，三中二", column.articleAdapter.getData().get(0).title);

        column.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity reads the Intent Robolectric recorded, so the detail screen is
        // not actually launched.
        Intent detail = shadowOf(column).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void anUnknownColumnShowsTheServersMessage() {
        SpecialColumnActivity column = start("no_such_column", "?");
        // Waits on the toast, since an error leaves no rows to wait for.
        waitFor(() -> "专栏不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, column.articleAdapter.getData().size());
    }
}
