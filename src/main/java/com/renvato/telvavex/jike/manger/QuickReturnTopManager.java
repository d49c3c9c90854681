package com.renvato.telvavex.jike.manger;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.utils.MyAnimation;
import com.renvato.telvavex.jike.utils.ScreenUtils;

/**
 * Puts a "back to top" button over a list once it has been scrolled 500dp down. A tap jumps the
 * list to its first row and tells the callback, e.g. to expand a collapsed app bar. The button
 * goes into the list's nearest FrameLayout or CoordinatorLayout (not past a ViewPager); a list
 * with neither around it gets no button.
 */
public class QuickReturnTopManager {
    private static final int SHOW_AFTER_DP = 500;
    private static final int MARGIN_DP = 16;

    private final RecyclerView recyclerView;
    private ImageView topButton;
    private OnScrollToTopCallback onScrollToTopCallback;

    public interface OnScrollToTopCallback {
        void onScrollToTop();
    }

    public QuickReturnTopManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                boolean far = rv.computeVerticalScrollOffset() >= ScreenUtils.dpToPxInt(rv.getContext(), SHOW_AFTER_DP);
                if (far) {
                    showTopButton();
                } else {
                    hideTopButton();
                }
            }
        });
    }

    public void setOnScrollToTopCallback(OnScrollToTopCallback onScrollToTopCallback) {
        this.onScrollToTopCallback = onScrollToTopCallback;
    }

    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
        hideTopButton();
        if (onScrollToTopCallback != null) {
            onScrollToTopCallback.onScrollToTop();
        }
    }

    /**
     * Clickable doubles as the shown flag, as in PageManager.
     */
    private void showTopButton() {
        if (topButton == null && !createTopButton()) return;
        if (topButton.isClickable()) return;
        MyAnimation.showFromBottom(topButton);
        topButton.setClickable(true);
    }

    private void hideTopButton() {
        if (topButton == null || !topButton.isClickable()) return;
        MyAnimation.hideToBottom(topButton);
        topButton.setClickable(false);
    }

    private boolean createTopButton() {
        ViewGroup host = null;
        for (ViewParent parent = recyclerView.getParent(); parent instanceof ViewGroup && !(parent instanceof ViewPager);
             parent = parent.getParent()) {
            if (parent instanceof FrameLayout || parent instanceof CoordinatorLayout) {
                host = (ViewGroup) parent;
                break;
            }
        }
        if (host == null) return false;
        int margin = ScreenUtils.dpToPxInt(recyclerView.getContext(), MARGIN_DP);
        ImageView button = new ImageView(recyclerView.getContext());
        button.setImageResource(R.drawable.ic_return_top);
        button.setContentDescription(recyclerView.getContext().getString(R.string.return_top));
        button.setVisibility(View.GONE);
        // setOnClickListener makes the view clickable, so the hidden state is set after it.
        button.setOnClickListener(v -> scrollToTop());
        button.setClickable(false);
        ViewGroup.MarginLayoutParams params;
        if (host instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.END;
            params = lp;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
        }
        params.setMargins(margin, margin, margin, margin);
        host.addView(button, params);
        topButton = button;
        return true;
    }
}
