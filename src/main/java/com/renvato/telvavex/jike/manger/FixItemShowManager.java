/*
 * Snaps a horizontal RecyclerView so that one item sits at the left edge after each scroll. When
 * scrolling goes idle, the listener measures how far the first visible item has slid past the left
 * edge and picks either that item or the next one. It then smooth-scrolls the chosen item's left
 * edge to the list's left padding. Only LinearLayoutManager lists are handled; other layout
 * managers are left alone.
 */
package com.renvato.telvavex.jike.manger;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 固定水平recyclerview 中某个item的位置，滚动停止后，第一个可见item超过一半被移出时滚动到下一个，否则滚动到它本身
 */
public class FixItemShowManager {
    RecyclerView recyclerView;

    public FixItemShowManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        init();
    }

    private void init() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position;
                    rv.computeHorizontalScrollOffset();
                    RecyclerView.LayoutManager lm = rv.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) lm;
                        int firstVisiblePos = llm.findFirstVisibleItemPosition();
                        View firstVisibleView = llm.findViewByPosition(firstVisiblePos);
                        if (firstVisibleView == null) {
                            return;
                        }

                        // Holds the first item's width, not the screen's, and the half-width test
                        // below compares against it.
                        int screenWidth = firstVisibleView.getWidth();
                        int firstLeft = firstVisibleView.getLeft() * -1; //first view's left
                        // Example: with an item width of 300, a left of -200 gives firstLeft 200 >
                        // 150, so the next item is chosen, while a left of -100 keeps the same
                        // item. After the snap finishes, idle fires again with the item's left at
                        // the padding edge, so the same item is chosen and the scroll distance is
                        // zero.
                        if (screenWidth / 2 < firstLeft) {
                            position = firstVisiblePos + 1;
                        } else {
                            position = firstVisiblePos;
                        }

                        View targetView = llm.findViewByPosition(position);
                        if (targetView != null) {
                            rv.smoothScrollBy(targetView.getLeft() - rv.getPaddingLeft(), 0);
                        } else {
                            // The chosen item may not be attached yet, so findViewByPosition
                            // returns null and the code falls back to scrolling by position.
                            rv.smoothScrollToPosition(position);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
