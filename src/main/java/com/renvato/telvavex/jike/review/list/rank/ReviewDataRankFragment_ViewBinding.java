/*
 * Connects ReviewDataRankFragment to its layout: the constructor looks up each bound view in
 * source, assigns the fragment's fields and attaches debounced click listeners that forward to the
 * fragment's handlers, and unbind reverses all of it. The three clickable views are kept in fields
 * so that unbind can remove their listeners. Construction must come before unbind, and unbind may
 * run only once.
 */
package com.renvato.telvavex.jike.review.list.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class ReviewDataRankFragment_ViewBinding implements Unbinder {
  private ReviewDataRankFragment target;

  private View view2131297120;

  private View view2131296534;

  private View view2131297160;

  @UiThread
  public ReviewDataRankFragment_ViewBinding(final ReviewDataRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the field and the method
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_high_probability, "field 'mTvHighProbability' and method 'showHighProbability'");
    target.mTvHighProbability = Utils.castView(view, R.id.tv_high_probability, "field 'mTvHighProbability'", TextView.class);
    view2131297120 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHighProbability(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low_probability, "field 'mTvLowProbability' and method 'showLowProbability'");
    target.mTvLowProbability = Utils.castView(view, R.id.tv_low_probability, "field 'mTvLowProbability'", TextView.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLowProbability(p0);
      }
    });
    target.mTvReadMoreText = Utils.findRequiredViewAsType(source, R.id.tv_read_more_text, "field 'mTvReadMoreText'", TextView.class);
    target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'mIvExpand'", ImageView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvToday'", TextView.class);
    // fl_expand has no field in the fragment; only its listener is bound, and it calls expand.
    view = Utils.findRequiredView(source, R.id.fl_expand, "method 'expand'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expand(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewDataRankFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHighProbability = null;
    target.mTvLowProbability = null;
    target.mTvReadMoreText = null;
    target.mIvExpand = null;
    target.mTvToday = null;

    // Removing the listeners stops them from calling into the fragment after unbind.
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
