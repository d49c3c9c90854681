package com.renvato.telvavex.jike.match;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.jike.MainActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.data.UserResult;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Opens a match's detail from its row in the match tab, as a tap on the row does. */
abstract class MatchDetailTestBase extends MatchTestBase {

    /** Each test starts with nobody logged in (another test's log-in stays in the static User). */
    @Before
    public void logOut() {
        User.logOut();
    }

    /** The detail of the match whose home team this is, from page 0 (未开赛) or 1 (已开赛) of the match tab. */
    MatchDetailActivity openDetail(int page, String homeTeam) {
        MainActivity main = openMatchTab();
        MatchListFragment list = page(main, page);
        waitFor(() -> loaded(list) && rows(list).contains(homeTeam));
        rowView(list, homeTeam).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<MatchDetailActivity> detail = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup();
        opened.add(detail);
        idle();
        return detail.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Turns the detail to its tab of this title (提点, 方案, 数据, 赔率) and returns the tab's fragment. */
    static Fragment tab(MatchDetailActivity detail, String title) {
        ViewPager pager = detail.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.contentEquals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
                idle();
                return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Turns a tab's own pager to a page and returns that page's fragment, of this class. */
    static <T extends Fragment> T page(Fragment tab, int page, Class<T> type) {
        ViewPager pager = tab.getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        idle();
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child) && child.getUserVisibleHint()) return type.cast(child);
        }
        throw new AssertionError("no " + type.getSimpleName() + " at page " + page);
    }

    static void logIn(String userId, String token) {
        UserResult.Data data = new UserResult.Data();
        data.userid = userId;
        data.key = token;
        User.changeCurrentUser(data, "13800138001");
    }

    /** The first view under root showing exactly this text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of a child of the view with this id, e.g. the odds of a cell of the price page. */
    static String text(View root, int id, int child) {
        return ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(child)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
