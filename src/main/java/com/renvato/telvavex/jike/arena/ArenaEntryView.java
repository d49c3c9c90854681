/*
 * Floating entry view added to a fragment's root layout; it slides most of the way off to the
 * right and fades when a linked RecyclerView reaches its last item, and slides back otherwise. The
 * constructor inflates and attaches the view, and attach then registers a scroll listener that
 * drives hideView and showView. Both steps are gated by the enabled flag, so while it is false no
 * view exists and no listener is added.
 */
package com.renvato.telvavex.jike.arena;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment;

public class ArenaEntryView {

    public static final int SCROLL_RANGE_DP = 50;
    View entryView;
    /**
     * Checked by both the constructor and attach. While false, entryView stays null, and because
     * attach also skips its listener, the animations never touch that null view.
     */
    boolean enabled = false;

    int scrollOffset = 0;

    public ArenaEntryView(BaseFragment fragment) {
        if (!enabled) {
            return;
        }
        // Inflated with attachToRoot false and added on the next line, so the view becomes the
        // root's last child and draws above its siblings.
        entryView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_arena_entry, ((ViewGroup) fragment.getRoot()), false);
        ((ViewGroup) fragment.getRoot()).addView(entryView);
        entryView.setOnClickListener(view -> {
        });
    }

    private void hideView() {
        // The offset is 61.8% of the current width: a 200px-wide view moves 123.6px right and
        // drops to 30% opacity over 500ms, leaving part of it on screen.
        PropertyValuesHolder animation_translate = PropertyValuesHolder.ofFloat("translationX", entryView.getWidth() * 0.618f);
        PropertyValuesHolder alphaAnimation = PropertyValuesHolder.ofFloat("alpha", 0.3f);
        ObjectAnimator.ofPropertyValuesHolder(entryView, animation_translate, alphaAnimation).setDuration(500).start();
    }

    /**
     * Brings translation back to 0 and opacity back to full from wherever hideView left them.
     */
    private void showView() {
        PropertyValuesHolder animation_translate = PropertyValuesHolder.ofFloat("translationX", 0.f);
        PropertyValuesHolder alphaAnimation = PropertyValuesHolder.ofFloat("alpha", 1f);
        ObjectAnimator.ofPropertyValuesHolder(entryView, animation_translate, alphaAnimation).setDuration(500).start();
    }

    public void attach(RecyclerView recyclerView) {
        if (!enabled) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Slide the entry partly away once the last item is visible
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Only LinearLayoutManager is handled, so other layout managers leave the view
                    // as it is. With an empty adapter the last visible position is
                    // RecyclerView.NO_POSITION (-1), which equals 0 - 1, so the view is hidden.
                    // Every scroll callback starts a new 500ms animator toward the same end
                    // values.
                    if (lastPosition == recyclerView.getAdapter().getItemCount() - 1) {
                        hideView();
                    } else {
                        showView();
                    }
                }
            }
        });
    }
}
