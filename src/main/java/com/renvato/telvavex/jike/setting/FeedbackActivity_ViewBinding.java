/*
 * ButterKnife binding for FeedbackActivity. It fills the three text fields and the submit button
 * from source and wires the button's debounced click to FeedbackActivity.click. unbind clears
 * those fields and the listener once; calling it again throws IllegalStateException.
 */
package com.renvato.telvavex.jike.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296431;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so it works only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.feedbackRemainWords = Utils.findRequiredViewAsType(source, R.id.feedback_remain_words, "field 'feedbackRemainWords'", TextView.class);
    target.feedbackContactWay = Utils.findRequiredViewAsType(source, R.id.feedback_contact_way, "field 'feedbackContactWay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmit' and method 'click'");
    // The submit view is looked up once and serves as both the mSubmit field and the click source.
    target.mSubmit = Utils.castView(view, R.id.btn_submit, "field 'mSubmit'", Button.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click takes no argument, so the clicked view is dropped.
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackContent = null;
    target.feedbackRemainWords = null;
    target.feedbackContactWay = null;
    target.mSubmit = null;

    // Removing the listener drops the button's reference back to the activity.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
