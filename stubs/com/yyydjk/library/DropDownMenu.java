/** Stand-in for the unserved com.yyydjk DropDownMenu: only the members this app calls. A row of tab headers over a content view; tapping a tab opens its popup view over the dimmed content. */
package com.yyydjk.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFE5E5E5;
    private static final int MASK_COLOR = 0x88888888;

    /** Tab headers; tab i is child 2 * i, with a divider view between tabs. */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final View maskView;
    private final FrameLayout popupMenuViews;
    private final int mSelectedColor;
    private int mCurrentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The layout's XML attributes are ignored here: the selected tab color comes only from the
        // theme's colorAccent, and the other colors are fixed constants. The library instead reads
        // its own dd-prefixed attributes for the underline, the text colors, the mask, the text
        // size and the tab icons.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mSelectedColor = a.getColor(0, Color.RED);
        a.recycle();

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(LINE_COLOR);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One tab per text; tab i opens popupViews.get(i). contentView fills the area below the tabs. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts and popupViews must have the same size");
        }
        closeMenu();
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        popupMenuViews.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(LINE_COLOR);
                LayoutParams params = new LayoutParams(Math.max(1, dp(1) / 2), ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = dp(12);
                params.bottomMargin = dp(12);
                tabMenuView.addView(divider, params);
            }
            tabMenuView.addView(newTab(tabTexts.get(i), i),
                    new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            View popup = popupViews.get(i);
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView newTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setSingleLine(true);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_COLOR);
        tab.setPadding(dp(4), 0, dp(4), 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentTab == index) {
                    closeMenu();
                } else {
                    openMenu(index);
                }
            }
        });
        return tab;
    }

    /**
     * This stub only toggles visibility, so the popup and the mask appear and vanish at once, and
     * the tabs show no arrow icons. The library animates the popup sliding in and the mask fading
     * in.
     */
    private void openMenu(int index) {
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) tabMenuView.getChildAt(2 * i)).setTextColor(i == index ? mSelectedColor : TEXT_COLOR);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        mCurrentTab = index;
    }

    /** Sets the text of the tab whose popup is open. */
    public void setTabText(String text) {
        if (mCurrentTab >= 0) {
            ((TextView) tabMenuView.getChildAt(2 * mCurrentTab)).setText(text);
        }
    }

    public void closeMenu() {
        if (mCurrentTab >= 0) {
            ((TextView) tabMenuView.getChildAt(2 * mCurrentTab)).setTextColor(TEXT_COLOR);
            popupMenuViews.getChildAt(mCurrentTab).setVisibility(GONE);
        }
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        mCurrentTab = -1;
    }
}
