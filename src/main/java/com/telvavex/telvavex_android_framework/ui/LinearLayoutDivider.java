/*
 * Divider that draws a side's divider only when that side's inset is positive. The bottom divider
 * is drawn for every item except the last one, or the last two when a footer is counted, unless
 * drawing on the last bottom is turned on. Builder collects the settings with chained setters and
 * passes them to the constructor in build.
 */
package com.telvavex.telvavex_android_framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutDivider extends BaseLinearLayoutDivider {

    /**
     * When true, the bottom divider is drawn on the trailing items too.
     */
    private boolean mIsDrawLastBottom;
    /**
     * When true, the final adapter item is treated as a footer and excluded from the end count.
     */
    private boolean mIsWithFooter;

    public LinearLayoutDivider(Context context, int resId, int left, int top, int right, int bottom, int leftOffset, int rightOffset, List<Integer> unDrawList, boolean withFooter, boolean isDrawLastBottom) {
        super(context, resId, left, top, right, bottom, leftOffset, rightOffset, unDrawList);
        mIsWithFooter = withFooter;
        mIsDrawLastBottom = isDrawLastBottom;
    }


    @Override
    void drawItemDivider(Canvas c, RecyclerView parent, View child, RecyclerView.LayoutParams params, int position, boolean isLastItem) {

        // The inset doubles as the on/off switch: a side with a 0 inset gets no divider.
        if (left > 0) {
            drawLeftDivider(c, parent, child, params);
        }
        if (top > 0) {
            drawTopDivider(c, parent, child, params);
        }
        if (right > 0) {
            drawRightDivider(c, parent, child, params);
        }
        // True for positions before the end: with 10 items it holds for 0 to 8, or 0 to 7 with a
        // footer.
        boolean isLastPosition;
        if (mIsWithFooter) {
            isLastPosition = position < parent.getAdapter().getItemCount() - 2;
        } else {
            isLastPosition = position < parent.getAdapter().getItemCount() - 1;
        }

        // The flag forces the bottom divider on the trailing items, including a footer.
        if (isLastPosition || mIsDrawLastBottom) {
            drawBottomDivider(c, parent, child, params);
        }

    }

    public static class Builder {

        private int mResId;
        private int mLeft, mTop, mRight, mBottom;
        private int mLeftOffset;
        private int mRightOffset;
        /**
         * setUnDrawIndex appends to this list, so repeated calls add up, and the same list object
         * goes to every divider built from this builder.
         */
        private List<Integer> mUnDrawList = new ArrayList<>();
        private Context mContext;
        private boolean mIsWithFooter;
        private boolean mIsDrawLastBottom;

        /**
         * Unset fields stay 0 or false; build passes mResId straight to ContextCompat.getDrawable,
         * so call setResId before build.
         */
        public Builder(Context context) {
            mContext = context;
        }

        public LinearLayoutDivider build() {
            return new LinearLayoutDivider(mContext, mResId, mLeft, mTop, mRight, mBottom, mLeftOffset, mRightOffset, mUnDrawList, mIsWithFooter, mIsDrawLastBottom);
        }


        public Builder isDrawLastBottom(boolean isDrawLastBottom) {
            mIsDrawLastBottom = isDrawLastBottom;
            return this;
        }

        public Builder setBottom(int bottom) {
            mBottom = bottom;
            return this;
        }


        public Builder setLeft(int left) {
            mLeft = left;
            return this;
        }

        public Builder setLeftOffset(int leftOffset) {
            mLeftOffset = leftOffset;
            return this;
        }

        public Builder setResId(int resId) {
            mResId = resId;
            return this;
        }

        public Builder setRight(int right) {
            mRight = right;
            return this;
        }

        public Builder setRightOffset(int rightOffset) {
            mRightOffset = rightOffset;
            return this;
        }

        public Builder setTop(int top) {
            mTop = top;
            return this;
        }

        /**
         * Appends each given adapter position; duplicates are kept, which makes no difference
         * because onDraw only checks contains.
         */
        public Builder setUnDrawIndex(int... index) {
            for (int i : index) {
                mUnDrawList.add(i);
            }
            return this;
        }

        public Builder setWithFooter(boolean withFooter) {
            mIsWithFooter = withFooter;
            return this;
        }
    }
}
