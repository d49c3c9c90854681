/** Stand-in for the unserved com.oushangfeng PinnedHeaderItemDecoration: only the members this app calls. Draws the header row of the section at the top of the list pinned there, pushed up by the next header, and optional dividers below rows. */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

/**
 * Draws a copy of the nearest header row at or above the first visible row over the top of the
 * list, binding one cached ViewHolder only when the header position or list width changes. The
 * copy slides up as the next header reaches it. Any adapter change resets the cached position, so
 * the next draw rebinds. onDrawOver records where the header was drawn in mHeaderBounds, and
 * HeaderTouchListener tests taps against that area. When dividers are enabled, each row, headers
 * included, gets the drawable's height below it.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeaderType;
    private final int mDividerId;
    private final boolean mDividerEnabled;
    private final boolean mHeaderClickEnabled;
    private final OnHeaderClickListener mHeaderClickListener;

    private Drawable mDivider;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.ViewHolder mHeaderHolder;
    private int mHeaderPosition = RecyclerView.NO_POSITION;
    /** Where the pinned header was last drawn, in RecyclerView coordinates; empty when none is drawn. */
    private final Rect mHeaderBounds = new Rect();
    private RecyclerView mTouchTarget;

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mHeaderPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mHeaderPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mHeaderPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mHeaderPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mHeaderPosition = RecyclerView.NO_POSITION;
        }
    };

    private PinnedHeaderItemDecoration(Builder builder) {
        mHeaderType = builder.mHeaderType;
        mDividerId = builder.mDividerId;
        mDividerEnabled = builder.mDividerEnabled;
        mHeaderClickEnabled = !builder.mHeaderClickDisabled;
        mHeaderClickListener = builder.mHeaderClickListener;
    }

    public static class Builder {
        private final int mHeaderType;
        private int mDividerId;
        private boolean mDividerEnabled;
        private boolean mHeaderClickDisabled;
        private OnHeaderClickListener mHeaderClickListener;

        /** headerType is the adapter view type of the section header rows. */
        public Builder(int headerType) {
            mHeaderType = headerType;
        }

        /** Drawable drawn below each row when dividers are enabled. */
        public Builder setDividerId(int dividerId) {
            mDividerId = dividerId;
            return this;
        }

        public Builder enableDivider(boolean enable) {
            mDividerEnabled = enable;
            return this;
        }

        /** With false, a tap on the pinned header clicks that header row. */
        public Builder disableHeaderClick(boolean disable) {
            mHeaderClickDisabled = disable;
            return this;
        }

        /** Told of a tap on the pinned header instead of the header row's own click. */
        public Builder setHeaderClickListener(OnHeaderClickListener listener) {
            mHeaderClickListener = listener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }

    private Drawable divider(RecyclerView parent) {
        if (mDivider == null && mDividerEnabled && mDividerId != 0) {
            mDivider = ContextCompat.getDrawable(parent.getContext(), mDividerId);
        }
        return mDividerEnabled ? mDivider : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = divider(parent);
        outRect.set(0, 0, 0, divider != null ? Math.max(divider.getIntrinsicHeight(), 0) : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = divider(parent);
        if (divider == null) {
            return;
        }
        int height = Math.max(divider.getIntrinsicHeight(), 0);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mHeaderBounds.setEmpty();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != mAdapter) {
            if (mAdapter != null) {
                mAdapter.unregisterAdapterDataObserver(mDataObserver);
            }
            mAdapter = adapter;
            mHeaderHolder = null;
            mHeaderPosition = RecyclerView.NO_POSITION;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(mDataObserver);
            }
        }
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        if (mHeaderClickEnabled && mTouchTarget != parent) {
            mTouchTarget = parent;
            parent.addOnItemTouchListener(new HeaderTouchListener(parent));
        }

        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION || firstPosition >= adapter.getItemCount()) {
            return;
        }
        int headerPosition = RecyclerView.NO_POSITION;
        for (int p = firstPosition; p >= 0; p--) {
            if (adapter.getItemViewType(p) == mHeaderType) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = headerView(parent, adapter, headerPosition);
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        int headerHeight = header.getHeight();

        // the next section's header pushes the pinned one up as it arrives at the top
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position < adapter.getItemCount()
                    && adapter.getItemViewType(position) == mHeaderType) {
                int childTop = child.getTop();
                if (childTop < top + headerHeight) {
                    offset = Math.max(childTop - top - headerHeight, -headerHeight);
                }
                break;
            }
        }

        c.save();
        c.clipRect(left, top, left + header.getWidth(), top + headerHeight);
        c.translate(left, top + offset);
        header.draw(c);
        c.restore();
        mHeaderBounds.set(left, top, left + header.getWidth(), top + headerHeight + offset);
    }

    @SuppressWarnings("unchecked")
    private View headerView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (mHeaderHolder == null) {
            mHeaderHolder = adapter.createViewHolder(parent, mHeaderType);
            mHeaderPosition = RecyclerView.NO_POSITION;
        }
        View view = mHeaderHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (mHeaderPosition != position || view.getWidth() != width) {
            if (mHeaderPosition != position) {
                adapter.bindViewHolder(mHeaderHolder, position);
                mHeaderPosition = position;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    /** Turns a tap inside the pinned header into a click on the header row's view. */
    private class HeaderTouchListener extends RecyclerView.SimpleOnItemTouchListener {
        private final int mTouchSlop;
        private boolean mDownInHeader;
        private float mDownX;
        private float mDownY;

        HeaderTouchListener(RecyclerView parent) {
            mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownInHeader = mHeaderBounds.contains(x, y);
                    mDownX = e.getX();
                    mDownY = e.getY();
                    return false;
                case MotionEvent.ACTION_UP:
                    boolean tap = mDownInHeader && mHeaderBounds.contains(x, y)
                            && Math.abs(e.getX() - mDownX) < mTouchSlop
                            && Math.abs(e.getY() - mDownY) < mTouchSlop;
                    mDownInHeader = false;
                    if (tap && mHeaderHolder != null) {
                        if (mHeaderClickListener != null) {
                            View header = mHeaderHolder.itemView;
                            // The id is always the header view's own id here, whereas the library
                            // can report the id of a tapped child view that was registered as
                            // clickable.
                            mHeaderClickListener.onHeaderClick(header, header.getId(), mHeaderPosition);
                        } else {
                            mHeaderHolder.itemView.performClick();
                        }
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    mDownInHeader = false;
                    return false;
                default:
                    return false;
            }
        }
    }
}
