/*
 * Finds the close and save views in the activity's view tree and forwards their clicks to
 * onCloseClicked and onSaveImgClicked; unbind detaches both listeners and drops the references.
 */
package com.renvato.telvavex.jike.user.recommend.code_recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class CodeRecommendActivity_ViewBinding implements Unbinder {
  private CodeRecommendActivity target;

  private View closeView;
  private View saveImgView;

  @UiThread
  public CodeRecommendActivity_ViewBinding(CodeRecommendActivity activity) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // are found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CodeRecommendActivity_ViewBinding(final CodeRecommendActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the bound method, if the id is absent
    // from the layout.
    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a rapid double tap runs the handler once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    saveImgView = Utils.findRequiredView(source, R.id.bt_save_img, "method 'onSaveImgClicked'");
    saveImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveImgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeRecommendActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    saveImgView.setOnClickListener(null);
    saveImgView = null;
  }
}
