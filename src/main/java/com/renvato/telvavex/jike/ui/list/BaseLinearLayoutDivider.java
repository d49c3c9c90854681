package com.renvato.telvavex.jike.ui.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * left/top/right/bottom are the offsets reserved around every item. leftOffset/rightOffset inset
 * the drawn divider from the parent padding. Subclasses choose which edges to draw for each item.
 */
public abstract class BaseLinearLayoutDivider extends RecyclerView.ItemDecoration {

    protected int right;
    protected int left;
    protected int top;
    protected int bottom;
    protected int leftOffset;
    protected int rightOffset;


    private Drawable mDividerDrawable;

    //不绘制的下标集合
    private List<Integer> mUnDrawList = new ArrayList<>();


    public BaseLinearLayoutDivider(Context context, int resId, int left, int top, int right,
                                   int bottom, int leftOffset, int rightOffset, List<Integer> unDrawList) {
        mDividerDrawable = ContextCompat.getDrawable(context, resId);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        // The list is kept by reference. Later changes to the caller's list affect drawing.
        mUnDrawList = unDrawList;
    }


    private void drawDivider(Canvas c, int left, int top, int right, int bottom) {
        mDividerDrawable.setBounds(left, top, right, bottom);
        mDividerDrawable.draw(c);
    }

    protected void drawBottomDivider(Canvas c, RecyclerView parent, View childView, RecyclerView.LayoutParams params) {
        // The divider spans the parent width minus padding and insets, and is the drawable's
        // intrinsic height. For example, width 1080, no padding and insets of 30 give x from 30 to
        // 1050. It starts at the child bottom minus its bottom margin.
        int left = parent.getPaddingLeft() + leftOffset;
        int right = parent.getWidth() - parent.getPaddingRight() - rightOffset;
        int top = childView.getBottom() - params.bottomMargin;
        int bottom = top + mDividerDrawable.getIntrinsicHeight();
        drawDivider(c, left, top, right, bottom);

    }

    protected void drawLeftDivider(Canvas c, RecyclerView parent, View childView, RecyclerView.LayoutParams params) {
        int left = parent.getPaddingLeft() + leftOffset;
        // The left and right dividers are only the drawable's intrinsic width wide. Like the top
        // divider, they end at the child's top plus its top margin.
        int right = left + mDividerDrawable.getIntrinsicWidth();
        int bottom = childView.getTop() + params.topMargin;
        int top = bottom - mDividerDrawable.getIntrinsicHeight();
        drawDivider(c, left, top, right, bottom);
    }

    protected void drawRightDivider(Canvas c, RecyclerView parent, View childView, RecyclerView.LayoutParams params) {
        int right = parent.getWidth() - parent.getPaddingRight() - rightOffset;
        int left = right - mDividerDrawable.getIntrinsicWidth();
        int bottom = childView.getTop() + params.topMargin;
        int top = bottom - mDividerDrawable.getIntrinsicHeight();
        drawDivider(c, left, top, right, bottom);
    }

    protected void drawTopDivider(Canvas c, RecyclerView parent, View childView, RecyclerView.LayoutParams params) {
        int left = parent.getPaddingLeft() + leftOffset;
        int right = parent.getWidth() - parent.getPaddingRight() - rightOffset;
        int bottom = childView.getTop() + params.topMargin;
        int top = bottom - mDividerDrawable.getIntrinsicHeight();
        drawDivider(c, left, top, right, bottom);
    }

    public int getBottom() {
        return bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same offsets, including those in the undraw list. That list affects
        // drawing only.
        outRect.set(left, top, right, bottom);
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public List<Integer> getUnDrawList() {
        return mUnDrawList;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // The undraw list holds adapter positions, not child indexes.
            int adapterPosition = parent.getChildAdapterPosition(childView);
            if (!mUnDrawList.contains(adapterPosition)) {
                // With 10 items, position 9 (or anything past it) counts as last.
                boolean isLastItem = adapterPosition >= parent.getAdapter().getItemCount() - 1;
                drawItemDivider(c, parent, childView, params, adapterPosition, isLastItem);
            }
        }
    }

    /**
     * Called once for each visible child whose position is not in the undraw list.
     */
    abstract void drawItemDivider(Canvas c, RecyclerView parent, View childView,
                                  RecyclerView.LayoutParams params, int adapterPosition, boolean isLastItem);

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }


    public void setLeft(int left) {
        this.left = left;
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUnDrawList(List<Integer> unDrawList) {
        mUnDrawList = unDrawList;
    }
}
