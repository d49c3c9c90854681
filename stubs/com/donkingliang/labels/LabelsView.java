/** Stand-in for the unserved com.donkingliang LabelsView: only the members this app calls. Lays text labels out left to right, wrapping onto new lines. */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays out one single-line, bordered TextView per string, filling each row left to right and
 * wrapping when the next label would pass the width; onMeasure and onLayout use the same wrapping
 * so sizes and positions agree. Unlike the library, which reads label colour, text size, margins
 * and background from XML attributes, this stub ignores attrs and gives every label a fixed grey,
 * 12sp text and 6dp spacing.
 */
public class LabelsView extends ViewGroup {

    private static final int LABEL_COLOR = 0xFF666666;

    private final int mSpacing;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(6);
    }

    /** Replaces the labels with one per string. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setTextColor(LABEL_COLOR);
            view.setPadding(dp(8), dp(2), dp(8), dp(2));
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(3));
            border.setStroke(Math.max(1, dp(1) / 2), LABEL_COLOR);
            view.setBackground(border);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = Math.min(child.getMeasuredWidth(), maxWidth);
            int next = lineWidth == 0 ? childWidth : lineWidth + mSpacing + childWidth;
            if (lineWidth > 0 && next > maxWidth) {
                totalHeight += lineHeight + mSpacing;
                lineWidth = childWidth;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth = next;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        totalHeight += lineHeight;
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = Math.min(child.getMeasuredWidth(), maxRight - getPaddingLeft());
            int height = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + width > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + width, y + height);
            x += width + mSpacing;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
