/*
 * Looks up the four views of the review list header by id in the given root view and stores them
 * in the holder's fields: the expand area, the collapsible text, the arrow and the today label.
 * Unbind nulls them again. Unbind may run only once, because a second call throws.
 */
package com.renvato.telvavex.jike.review.list.total.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class TodayReviewDataHeaderViewBinder$ViewHolder_ViewBinding implements Unbinder {

  private TodayReviewDataHeaderViewBinder.ViewHolder target;

  @UiThread
  public TodayReviewDataHeaderViewBinder$ViewHolder_ViewBinding(TodayReviewDataHeaderViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of a different type throws, naming the field.
    target.mFlExpand = Utils.findRequiredViewAsType(source, R.id.fl_expand, "field 'mFlExpand'", FrameLayout.class);
    target.mTvReadMoreText = Utils.findRequiredViewAsType(source, R.id.tv_read_more_text, "field 'mTvReadMoreText'", TextView.class);
    target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'mIvExpand'", ImageView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayReviewDataHeaderViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any repeated unbind into the exception above.
    this.target = null;

    target.mFlExpand = null;
    target.mTvReadMoreText = null;
    target.mIvExpand = null;
    target.tvToday = null;
  }
}
