/*
 * Binds the fields of `HomeHeaderViewManger` to the views of its header layout and wires that
 * class's click methods to their views. The constructor looks up each view by id, stores the typed
 * view in the target's field and attaches a debouncing listener that calls `onViewClicked`,
 * `onTagClick` or `onMoreClick`. Each view that got a listener is kept in a field of its own, so
 * `unbind()` can null the target's fields, detach those listeners and release the target.
 */
package com.renvato.telvavex.jike.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.ui.BannerView;
import com.renvato.telvavex.jike.ui.EmptyRecyclerView;

public class HomeHeaderViewManger_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by `unbind()`; a second `unbind()` finds it null and
     * throws.
     */
    private HomeHeaderViewManger target;

    /**
     * Each of these keeps one view that received a click listener, only so that `unbind()` can
     * remove that listener later.
     */
    private View view2131297225;
    private View view2131296906;
    private View view2131296897;
    private View view2131297335;
    private View view2131296617;
    private View view2131296900;
    private View view2131296901;
    private View view2131296899;
    private View view2131296902;

    @UiThread
    public HomeHeaderViewManger_ViewBinding(final HomeHeaderViewManger target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
        target.rvHomeHotAuthor = Utils.findRequiredViewAsType(source, R.id.rv_home_hot_author, "field 'rvHomeHotAuthor'", RecyclerView.class);
        target.imgTipsLeft = Utils.findRequiredViewAsType(source, R.id.img_tips_left, "field 'imgTipsLeft'", ImageView.class);
        target.imgTipsRight = Utils.findRequiredViewAsType(source, R.id.img_tips_right, "field 'imgTipsRight'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.rvKeyTicket = Utils.findRequiredViewAsType(source, R.id.rvKeyTicket, "field 'rvKeyTicket'", EmptyRecyclerView.class);
        target.rvKeyMatch = Utils.findRequiredViewAsType(source, R.id.rvKeyMatch, "field 'rvKeyMatch'", EmptyRecyclerView.class);
        target.keyTicketTitle = Utils.findRequiredViewAsType(source, R.id.keyTicketTitle, "field 'keyTicketTitle'", RelativeLayout.class);
        target.keyMatchTitle = Utils.findRequiredViewAsType(source, R.id.keyMatchTitle, "field 'keyMatchTitle'", RelativeLayout.class);
        target.moreView = Utils.findRequiredView(source, R.id.more, "field 'moreView'");
        target.keyTicketDesc = Utils.findRequiredViewAsType(source, R.id.keyTicketDesc, "field 'keyTicketDesc'", ImageView.class);
        target.keyMatchDesc = Utils.findRequiredViewAsType(source, R.id.keyMatchDesc, "field 'keyMatchDesc'", ImageView.class);
        target.mTvTicketEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_ticket_empty_text, "field 'mTvTicketEmptyText'", TextView.class);
        target.mTvKeyEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_key_empty_text, "field 'mTvKeyEmptyText'", TextView.class);
        // One view serves both as the `rlStatistics` field and as a click source; `castView`
        // checks its type before the assignment.
        view = Utils.findRequiredView(source, R.id.rl_statistics, "field 'rlStatistics' and method 'onViewClicked'");
        target.rlStatistics = Utils.castView(view, R.id.rl_statistics, "field 'rlStatistics'", RelativeLayout.class);
        view2131296901 = view;
        // The debouncing listener drops a click that comes right after one it has just handled,
        // then forwards the view to `onViewClicked`, which routes by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_review_data, "field 'rlReviewData' and method 'onViewClicked'");
        target.rlReviewData = Utils.castView(view, R.id.rl_review_data, "field 'rlReviewData'", RelativeLayout.class);
        view2131296899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_same_month, "field 'rlSameMonth' and method 'onViewClicked'");
        target.rlSameMonth = Utils.castView(view, R.id.rl_same_month, "field 'rlSameMonth'", RelativeLayout.class);
        view2131296900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // `tv_recommend` fills `mCurrentHotTag` and is also a tag button. The target later points
        // `mCurrentHotTag` at whichever tag was tapped, but the listener stays on this view.
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'mCurrentHotTag' and method 'onTagClick'");
        target.mCurrentHotTag = view;
        view2131297225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagClick(p0);
            }
        });
        target.llHomepageNotice = Utils.findRequiredViewAsType(source, R.id.ll_homepage_notice, "field 'llHomepageNotice'", LinearLayout.class);
        target.mVfHomepageNotice = Utils.findRequiredViewAsType(source, R.id.vf_homepage_notice, "field 'mVfHomepageNotice'", ViewFlipper.class);
        // From here on the views are bound for clicks only; the target has no field for them, so
        // only the listener reference is kept.
        view = Utils.findRequiredView(source, R.id.rl_more_author, "method 'onMoreClick'");
        view2131296897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick(p0);
            }
        });
        // The second tag button also calls `onTagClick`, so both tags share the same
        // select-and-swap logic.
        view = Utils.findRequiredView(source, R.id.tv_top_five_expert, "method 'onTagClick'");
        view2131297335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bf, "method 'onViewClicked'");
        view2131296617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tgzq, "method 'onViewClicked'");
        view2131296902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ysjs, "method 'onViewClicked'");
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHeaderViewManger target = this.target;
        // Clearing `this.target` first makes unbinding happen only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target's view fields become null, so target code that runs after this must check for
        // null, as `setVfFlipping` does.
        target.banner = null;
        target.rvHomeHotAuthor = null;
        target.imgTipsLeft = null;
        target.imgTipsRight = null;
        target.container = null;
        target.rvKeyTicket = null;
        target.rvKeyMatch = null;
        target.keyTicketTitle = null;
        target.keyMatchTitle = null;
        target.moreView = null;
        target.keyTicketDesc = null;
        target.keyMatchDesc = null;
        target.mTvTicketEmptyText = null;
        target.mTvKeyEmptyText = null;
        target.rlStatistics = null;
        target.rlReviewData = null;
        target.rlSameMonth = null;
        target.mCurrentHotTag = null;
        target.llHomepageNotice = null;
        target.mVfHomepageNotice = null;

        // Removing each listener breaks the link from the view back to the target through the
        // anonymous listener, then the kept reference is dropped.
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131296899.setOnClickListener(null);
        view2131296899 = null;
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131297225.setOnClickListener(null);
        view2131297225 = null;
        view2131296897.setOnClickListener(null);
        view2131296897 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
    }
}
