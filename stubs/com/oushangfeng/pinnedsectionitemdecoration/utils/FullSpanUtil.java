/** Stand-in for the unserved com.oushangfeng pinned-section FullSpanUtil: makes rows of one view type span the full width of a grid or staggered grid. */
package com.oushangfeng.pinnedsectionitemdecoration.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public final class FullSpanUtil {

    private FullSpanUtil() {
    }

    /** For a GridLayoutManager: rows of pinnedHeaderType take all spans, other rows keep their span size. */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter adapter,
                                                final int pinnedHeaderType) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) manager;
        final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == pinnedHeaderType
                        ? grid.getSpanCount() : previous.getSpanSize(position);
            }
        });
    }

    /** For a StaggeredGridLayoutManager: a row of pinnedHeaderType is laid out across all spans. */
    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter,
                                              int pinnedHeaderType) {
        int position = holder.getLayoutPosition();
        if (position < 0 || position >= adapter.getItemCount()
                || adapter.getItemViewType(position) != pinnedHeaderType) {
            return;
        }
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
