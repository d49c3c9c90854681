/*
 * Draws dividers around RecyclerView items through the drawing helpers and the left/top/right
 * fields of BaseLinearLayoutDivider. The left, top and right dividers are drawn whenever their
 * size is positive. The bottom one is skipped for the last item unless isDrawLastBottom is set;
 * with a footer, the item before the footer counts as last. The Builder collects the resource id,
 * sizes, offsets and an index list, and passes them all to the constructor.
 */
package com.renvato.telvavex.jike.ui.list;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutDivider extends BaseLinearLayoutDivider {

    private boolean mIsWithFooter;
    private boolean mIsDrawLastBottom;

    public LinearLayoutDivider(Context context, int resId, int left, int top, int right, int bottom, int leftOffset, int rightOffset,
                               List<Integer> unDrawList, boolean isWithFooter, boolean isDrawLastBottom) {
        super(context, resId, left, top, right, bottom, leftOffset, rightOffset, unDrawList);
        mIsWithFooter = isWithFooter;
        mIsDrawLastBottom = isDrawLastBottom;
    }

    @Override
    void drawItemDivider(Canvas c, RecyclerView parent, View childView, RecyclerView.LayoutParams params, int adapterPosition, boolean isLastItem) {
        if (left > 0) {//left
            drawLeftDivider(c, parent, childView, params);
        }
        if (top > 0) {//top
            drawTopDivider(c, parent, childView, params);
        }
        if (right > 0) {//right
            drawRightDivider(c, parent, childView, params);
        }

        // With a footer and 10 adapter items, the bottom divider is drawn for positions 0 to 7
        // only, skipping the last row at 8 and the footer at 9, unless mIsDrawLastBottom is set.
        if (mIsWithFooter) {
            if (adapterPosition < parent.getAdapter().getItemCount() - 2 || mIsDrawLastBottom) {
                drawBottomDivider(c, parent, childView, params);
            }
            // Returning keeps the check below from running, which would draw a bottom divider at
            // position 8 because 8 is less than 9.
            return;
        }

        // Without a footer and with 10 items, the bottom divider is drawn for positions 0 to 8,
        // and for 9 only when mIsDrawLastBottom is set.
        if (adapterPosition < parent.getAdapter().getItemCount() - 1 || mIsDrawLastBottom) {//bottom
            drawBottomDivider(c, parent, childView, params);
        }


    }


    public static class Builder {
        private Context mContext;
        private int mResId;
        private int mLeft;
        private int mTop;
        private int mRight;
        private int mBottom;
        private int mLeftOffset;
        private int mRightOffset;
        /**
         * setUnDrawIndex appends to this list, so repeated calls accumulate and duplicates are
         * kept; this same list instance is handed to the divider.
         */
        private List<Integer> mUnDrawList = new ArrayList<>();
        private boolean mIsWithFooter;
        private boolean mIsDrawLastBottom;


        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Setters that were never called leave 0 or false, so by default no left, top or right
         * divider is drawn and the last item gets no bottom divider.
         */
        public LinearLayoutDivider build() {
            return new LinearLayoutDivider(mContext, mResId, mLeft, mTop, mRight, mBottom, mLeftOffset,
                    mRightOffset, mUnDrawList, mIsWithFooter, mIsDrawLastBottom);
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
