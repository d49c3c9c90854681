/*
 * Looks up the seven views of a review detail row by id in the given root view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor must run before the holder's
 * views are used. Unbind works only once: a second call finds the target already null and throws.
 */
package com.renvato.telvavex.jike.review.list.total.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.ui.OddsAndProbabilityLayout;

public class ReviewDetailDataBinder198$ViewHolder_ViewBinding implements Unbinder {

  private ReviewDetailDataBinder198.ViewHolder target;

  @UiThread
  public ReviewDetailDataBinder198$ViewHolder_ViewBinding(ReviewDetailDataBinder198.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the row layout must contain all seven ids with these view types.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    target.mWinLayout = Utils.findRequiredViewAsType(source, R.id.win_layout, "field 'mWinLayout'", OddsAndProbabilityLayout.class);
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'mDrawLayout'", OddsAndProbabilityLayout.class);
    target.mLoseLayout = Utils.findRequiredViewAsType(source, R.id.lose_layout, "field 'mLoseLayout'", OddsAndProbabilityLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewDetailDataBinder198.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes a repeated unbind fail at the check
    // above rather than pass silently.
    this.target = null;

    target.mTvType = null;
    target.mTvNoData = null;
    target.mLlData = null;
    target.mIvArrowRight = null;
    target.mWinLayout = null;
    target.mDrawLayout = null;
    target.mLoseLayout = null;
  }
}
