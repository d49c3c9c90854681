/*
 * Builds one TextView per page from a ViewPager adapter's titles and keeps the marked tab in step
 * with the pager. setup creates the tabs, marks the current page and registers a page-change
 * listener. select walks the children, setting each one's selected state and one of two text
 * colours.
 */
package com.telvavex.telvavex_android_framework.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavex.telvavex_android_framework.utils.ScreenUtils;

/**
 * A row of page titles over a ViewPager: the current page's title is marked, and a tap on a title
 * turns to its page.
 */
public class TopTab extends LinearLayout {
    private static final int SELECTED_COLOR = Color.WHITE;
    /**
     * Colour of the tabs that are not selected; the selected tab is white.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#FFCDD2");

    public TopTab(Context context) {
        this(context, null);
    }

    public TopTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Call this after the pager has its adapter; the tab count and titles are read only at this
     * moment.
     */
    public void setup(final ViewPager viewPager) {
        removeAllViews();
        // A pager without an adapter gets no tabs, and the loop below, which reads the adapter
        // again, never runs.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // 12 dp rounded to pixels. On a density 2.0 screen this is 24 px to the left and right and
        // 12 px above and below.
        int padding = ScreenUtils.dpToPxInt(getContext(), 12);
        for (int i = 0; i < count; i++) {
            // A final copy of i, so each tab's click listener turns the pager to its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page now, because onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setup clears the layout and adds only TextViews.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
