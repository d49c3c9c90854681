/*
 * Keeps the selected state of this layout's children in step with a ViewPager, where child i
 * stands for page i. A click moves the pager, and a page change moves the selection. selectedTab
 * holds the one child marked selected. setup must run after the children exist, because it sets
 * selectedTab to the first child and both listeners read it.
 */
package com.renvato.telvavex.jike.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TopTab extends LinearLayout {
    View selectedTab;

    public TopTab(Context context) {
        this(context, null);
    }

    public TopTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(final ViewPager pager) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // The index is stored as the tag so the listener can recover which page to show.
            tab.setTag(i);
            tab.setOnClickListener(v -> {
                pager.setCurrentItem((Integer) v.getTag());
                selectedTab.setSelected(false);
                selectedTab = v;
                v.setSelected(true);
            });
        }

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every page position needs a child at the same index.
                View tab = getChildAt(position);
                selectedTab.setSelected(false);
                selectedTab = tab;
                tab.setSelected(true);
            }
        });

        selectedTab = getChildAt(0);
        selectedTab.setSelected(true);
    }


}
