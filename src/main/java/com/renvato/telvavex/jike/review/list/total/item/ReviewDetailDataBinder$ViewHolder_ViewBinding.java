/*
 * Fills the fourteen view fields of a ReviewDetailDataBinder.ViewHolder from its item view, and
 * clears them again. The constructor runs when the holder calls ButterKnife.bind in its own
 * constructor. It finds each required view by id and casts it to the field's type. unbind nulls
 * the same fields and can succeed only once.
 */
package com.renvato.telvavex.jike.review.list.total.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class ReviewDetailDataBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ReviewDetailDataBinder.ViewHolder target;

  @UiThread
  public ReviewDetailDataBinder$ViewHolder_ViewBinding(ReviewDetailDataBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from item_review_data_detail_199 or the view is not
    // the requested type; the quoted text names the field in that error.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // These three containers only need to be some ViewGroup, while ll_probability and ll_data must
    // be LinearLayouts.
    target.mLlDataTittle = Utils.findRequiredViewAsType(source, R.id.layout_odds_and_probability_tittle, "field 'mLlDataTittle'", ViewGroup.class);
    target.mOddsLayout = Utils.findRequiredViewAsType(source, R.id.layout_today_review_odds, "field 'mOddsLayout'", ViewGroup.class);
    target.mProbabilityLayout = Utils.findRequiredViewAsType(source, R.id.layout_today_review_probability, "field 'mProbabilityLayout'", ViewGroup.class);
    target.mTvWinOdds = Utils.findRequiredViewAsType(source, R.id.tv_win_odds, "field 'mTvWinOdds'", TextView.class);
    target.mTvDrawOdds = Utils.findRequiredViewAsType(source, R.id.tv_draw_odds, "field 'mTvDrawOdds'", TextView.class);
    target.mTvLoseOdds = Utils.findRequiredViewAsType(source, R.id.tv_lose_odds, "field 'mTvLoseOdds'", TextView.class);
    target.mTvWinProbability = Utils.findRequiredViewAsType(source, R.id.tv_win_probability, "field 'mTvWinProbability'", TextView.class);
    target.mTvDrawProbability = Utils.findRequiredViewAsType(source, R.id.tv_draw_probability, "field 'mTvDrawProbability'", TextView.class);
    target.mTvLoseProbability = Utils.findRequiredViewAsType(source, R.id.tv_lose_probability, "field 'mTvLoseProbability'", TextView.class);
    target.mLlProbability = Utils.findRequiredViewAsType(source, R.id.ll_probability, "field 'mLlProbability'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewDetailDataBinder.ViewHolder target = this.target;
    // The first call cleared target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's view references; any later access sees null.
    target.mTvType = null;
    target.mLlDataTittle = null;
    target.mOddsLayout = null;
    target.mProbabilityLayout = null;
    target.mTvWinOdds = null;
    target.mTvDrawOdds = null;
    target.mTvLoseOdds = null;
    target.mTvWinProbability = null;
    target.mTvDrawProbability = null;
    target.mTvLoseProbability = null;
    target.mLlProbability = null;
    target.mTvNoData = null;
    target.mLlData = null;
    target.mIvArrowRight = null;
  }
}
