/*
 * Reaches into a support TabLayout by reflection to read its private tab strip and each tab's text
 * view. It then gives each tab view equal side margins, so the tab is narrowed toward its text
 * width plus indicatorPadding on each side.
 */
package com.telvavex.telvavex_android_framework.ui;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    public static void setIndicatorPadding(TabLayout tabLayout,
                                           int indicatorPadding) {
        try {
            // These are private field names; if one is missing, the NoSuchFieldException catch is
            // reached and the method simply stops.
            Field mTabStrip = tabLayout.getClass().getDeclaredField(
                    "mTabStrip");
            mTabStrip.setAccessible(true);

            LinearLayout llTab = (LinearLayout) mTabStrip.get(tabLayout);
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                Field mTextView = child.getClass().getDeclaredField("mTextView");
                mTextView.setAccessible(true);

                TextView mTextView2 = (TextView) mTextView.get(child);
                child.setPadding(0, 0, 0, 0);

                int width = 0;
                width = mTextView2.getWidth();
                // Before layout the width is 0, so measure(0, 0), which is UNSPECIFIED, gives the
                // text's natural width.
                if (width == 0) {
                    mTextView2.measure(0, 0);
                    width = mTextView2.getMeasuredWidth();
                }
                int childWidth = child.getWidth();
                // The tab view is measured the same way when it has not been laid out yet.
                if(childWidth == 0) {
                    child.measure(0, 0);
                    childWidth = child.getMeasuredWidth();
                }


                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child
                        .getLayoutParams();
                // Each side's margin is half the spare width less the padding: a tab of 200, text
                // of 120 and padding of 10 give (200 - 120) / 2 - 10 = 30.
                params.leftMargin = params.rightMargin = (childWidth - width) / 2
                        - indicatorPadding;
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            // Reflection failures are only printed, so the tabs keep the margins they had before
            // the failure.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
