package com.renvato.telvavex.jike.ui.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider below items, using the theme's listDivider or a given drawable. View types 0 and
 * 273 are handled specially.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {


    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    Context context;
    int leftOffset = 0;
    int rightOffset = 0;

    public DividerItemDecoration(Context context) {
        this.context = context;
        // The TypedArray must be recycled once the drawable has been read.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }


    public DividerItemDecoration(Context context, int drawableId) {
        // This constructor leaves context null.
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int adapterIndex = parent.getChildAdapterPosition(view);

        // no divider after the last item or after items of view type 273
        if (adapterIndex != parent.getAdapter().getItemCount() - 1 && parent.getAdapter().getItemViewType(adapterIndex) != 273) {
            // Only the bottom offset is set. The other sides keep whatever the Rect held.
            outRect.bottom = mDivider.getIntrinsicHeight();
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + leftOffset;
        final int right = parent.getWidth() - parent.getPaddingRight() - rightOffset;


        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider's top sits below the child's bottom margin.
            final int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            // The type is looked up by child index i. Type 273 gets a zero-height bound, so
            // nothing shows.
            if (parent.getAdapter().getItemViewType(i) == 273) {
                bottom = top;
            }

            int adapterIndex = parent.getChildAdapterPosition(child);

            // Skips views without an adapter position (-1) and items of type 0.
            if (adapterIndex >= 0 && parent.getAdapter().getItemViewType(adapterIndex) != 0) {

                // With 10 items, positions 0 to 7 draw only when the next item is not type 0.
                // Positions 8 and 9 always draw.
                if (adapterIndex + 1 < parent.getAdapter().getItemCount() - 1) {
                    if (parent.getAdapter().getItemViewType(adapterIndex + 1) != 0) {
                        mDivider.setBounds(left, top, right, bottom);
                        mDivider.draw(c);
                    }
                } else {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }


            }


        }
    }


    public DividerItemDecoration setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
        return this;
    }

    public DividerItemDecoration setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
        return this;
    }
}
