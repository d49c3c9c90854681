/*
 * RecyclerView item decoration that reserves fixed insets around items and paints one drawable as
 * their dividers. getItemOffsets gives every item the same left, top, right and bottom insets.
 * onDraw walks the attached children, skips adapter positions in the exclusion list and hands the
 * rest to the subclass's drawItemDivider. That method chooses among four helpers, which place the
 * drawable against the child's edges and the parent's padding less the offsets. The drawable's
 * intrinsic size, not the inset, sets the thickness that is drawn.
 */
package com.telvavex.telvavex_android_framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLinearLayoutDivider extends RecyclerView.ItemDecoration {


    /**
     * Loaded once from the resource id, then reused by every helper, which sets new bounds before
     * each draw.
     */
    private Drawable mDividerDrawable;
    /**
     * Adapter positions that get no divider; the constructor and setUnDrawList replace this list
     * with the caller's list object.
     */
    private List<Integer> mUnDrawList = new ArrayList<>();

    /**
     * Insets used by getItemOffsets; LinearLayoutDivider also treats a positive value as the
     * switch for drawing that side.
     */
    protected int left, top, right, bottom;
    /**
     * Move the divider ends in from the parent's left and right padding edges.
     */
    protected int leftOffset;
    protected int rightOffset;

    public BaseLinearLayoutDivider(Context context, int resId, int left, int top, int right, int bottom, int leftOffset, int rightOffset, List<Integer> unDrawList) {
        mDividerDrawable = ContextCompat.getDrawable(context, resId);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;

        this.mUnDrawList = unDrawList;
    }

    protected void drawBottomDivider(Canvas c, RecyclerView parent, View child, RecyclerView.LayoutParams params) {
        // Spans the parent inside its padding, less the offsets: for example width 1080, padding 0
        // and offsets 16 and 16 give 16 to 1064.
        int left = parent.getPaddingLeft() + leftOffset;
        int right = parent.getWidth() - parent.getPaddingRight() - rightOffset;
        // Starts at the child's bottom minus its bottom margin and grows down by the intrinsic
        // height: for example bottom 300, margin 0 and height 2 give 300 to 302.
        int top = child.getBottom() - params.bottomMargin;
        int bottom = top + mDividerDrawable.getIntrinsicHeight();
        drawDivider(c, left, top, right, bottom);
    }

    protected void drawTopDivider(Canvas c, RecyclerView parent, View child, RecyclerView.LayoutParams params) {
        int left = parent.getPaddingLeft() + leftOffset;
        int right = parent.getWidth() - parent.getPaddingRight() - rightOffset;
        // Ends at the child's top plus its top margin and grows up by the intrinsic height.
        int bottom = child.getTop() + params.topMargin;
        int top = bottom - mDividerDrawable.getIntrinsicHeight();
        drawDivider(c, left, top, right, bottom);
    }

    protected void drawRightDivider(Canvas c, RecyclerView parent, View child, RecyclerView.LayoutParams params) {

        // Draws a block of the drawable's intrinsic width and height against the right padding
        // edge less rightOffset, ending at the child's top. It does not span the child's height.
        int right = parent.getWidth() - parent.getPaddingRight() - rightOffset;
        int left = right - mDividerDrawable.getIntrinsicWidth();
        int bottom = child.getTop() + params.topMargin;
        int top = bottom - mDividerDrawable.getIntrinsicHeight();
        drawDivider(c, left, top, right, bottom);
    }

    protected void drawLeftDivider(Canvas c, RecyclerView parent, View child, RecyclerView.LayoutParams params){
        // Mirrors drawRightDivider at the left padding edge plus leftOffset.
        int left = parent.getPaddingLeft() + leftOffset;
        int right = left + mDividerDrawable.getIntrinsicWidth();
        int bottom = child.getTop() + params.topMargin;
        int top = bottom - mDividerDrawable.getIntrinsicHeight();
        drawDivider(c, left, top, right, bottom);
    }

    private void drawDivider(Canvas c, int left, int top, int right, int bottom) {
        // The drawable is shared, so its bounds are set again on every call.
        mDividerDrawable.setBounds(left, top, right, bottom);
        mDividerDrawable.draw(c);
    }

    public int getBottom() {
        return bottom;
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


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The insets ignore position and the exclusion list, and they overwrite whatever the super
        // call set.
        outRect.set(left, top, right, bottom);
    }



    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Only attached children are visited, so the position comes from the adapter and not from
        // the loop index.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A child that is being removed can report -1 (NO_POSITION), and that value is checked
            // and passed on like any other.
            final int index = parent.getChildAdapterPosition(child);
            if(!mUnDrawList.contains(index)) {
                // isLastItem is true only for the final adapter position: with 5 items, index 4.
                drawItemDivider(c, parent, child, params, index, index >= parent.getAdapter().getItemCount() - 1);
            }
        }
    }

    /**
     * Package-private, so only subclasses in this package can implement it; it decides which sides
     * of one child get a divider.
     */
    abstract void drawItemDivider(Canvas c, RecyclerView parent, View child, RecyclerView.LayoutParams params, int position, boolean isLastItem);


    /**
     * Only stores the value; nothing here asks RecyclerView to lay out or redraw again.
     */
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

    /**
     * Returns the live list, so edits made through it affect the next onDraw.
     */
    public List<Integer> getUnDrawList() {
        return mUnDrawList;
    }

    public void setUnDrawList(List<Integer> unDrawList) {
        this.mUnDrawList = unDrawList;
    }


}
