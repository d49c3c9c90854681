/*
 * Toggles left and right arrow views for a horizontal RecyclerView on each scroll callback. The
 * left arrow is hidden while the scroll offset is zero, and the right arrow is hidden once the
 * last adapter item is completely visible.
 */
package com.renvato.telvavex.jike.manger;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;

/**
 * 水平的recyclerview 可以滚动的箭头监听管理
 */
public class HorizontalTipsManger {
    public HorizontalTipsManger(RecyclerView recyclerView, View leftTip, View rightTip) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollX = recyclerView.computeHorizontalScrollOffset();
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int last = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    leftTip.setVisibility(scrollX == 0 ? View.INVISIBLE : View.VISIBLE);
                    // With an empty adapter, both sides are -1 because there is no completely
                    // visible position, so the right arrow is hidden.
                    rightTip.setVisibility(last == (recyclerView.getAdapter().getItemCount() - 1) ? View.INVISIBLE : View.VISIBLE);
                    LogUtils.e("pos " + last + " " + (recyclerView.getAdapter().getItemCount() - 1));
                }
            }
        });
    }
}
