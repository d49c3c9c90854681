/*
 * Binds HeaderHolder's views and its tips click handler, then undoes both. Logo and author use
 * optional lookups, while every other view is required and throws when absent. The tips row is
 * both a field and a click target, and it is kept so unbind can detach its listener.
 */
package com.renvato.telvavex.jike.forecast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.ui.follow.FollowButton;

public class HeaderHolder_ViewBinding implements Unbinder {
  private HeaderHolder target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  private View followTipsView;

  @UiThread
  public HeaderHolder_ViewBinding(final HeaderHolder target, View source) {
    this.target = target;

    // Optional lookups yield null when the layout lacks the id, matching the @Nullable fields.
    target.mLogo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mAuthor = Utils.findOptionalViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'mTvGoodAt'", TextView.class);
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'mLabelsView'", LabelsView.class);
    target.mTvRecentLongShoot = Utils.findRequiredViewAsType(source, R.id.tv_recent_long_shoot, "field 'mTvRecentLongShoot'", TextView.class);
    target.mTvHistoryLongShoot = Utils.findRequiredViewAsType(source, R.id.tv_history_long_shoot, "field 'mTvHistoryLongShoot'", TextView.class);
    target.mTvLast3Drate = Utils.findRequiredViewAsType(source, R.id.tv_last_3D_rate, "field 'mTvLast3Drate'", TextView.class);
    // One lookup serves both the field and the click method; the description names both so an
    // error points at each.
    View view = Utils.findRequiredView(source, R.id.ll_follow_tips, "field 'mLlFollowTips' and method 'onFollowTipsClick'");
    target.mLlFollowTips = Utils.castView(view, R.id.ll_follow_tips, "field 'mLlFollowTips'", LinearLayout.class);
    followTipsView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so the dialog is not
    // shown twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollowTipsClick(clickedView);
      }
    });
    target.mVFollowButton = Utils.findRequiredViewAsType(source, R.id.v_follow_button, "field 'mVFollowButton'", FollowButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderHolder target = this.target;
    // Repeat calls fail because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mAuthor = null;
    target.mTvDesc = null;
    target.mTvGoodAt = null;
    target.mLabelsView = null;
    target.mTvRecentLongShoot = null;
    target.mTvHistoryLongShoot = null;
    target.mTvLast3Drate = null;
    target.mLlFollowTips = null;
    target.mVFollowButton = null;

    // Clearing the listener drops the anonymous class's reference to target held by the view.
    followTipsView.setOnClickListener(null);
    followTipsView = null;
  }
}
