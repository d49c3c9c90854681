/*
 * Connects CardAddFragment's three view fields to views found under a root view, and routes the
 * next button's clicks to target.next. The constructor must run before the fragment reads those
 * fields. unbind undoes every assignment and detaches the listener, and it may run only once per
 * instance.
 */
package com.renvato.telvavex.jike.card.add;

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

public class CardAddFragment_ViewBinding implements Unbinder {
  private CardAddFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own mBtnNext
   * field has been nulled.
   */
  private View viewBtnNext;

  @UiThread
  public CardAddFragment_ViewBinding(final CardAddFragment target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing from source or the view has another type; the quoted text
    // names the field in that error.
    target.mTvNameInput = Utils.findRequiredViewAsType(source, R.id.tv_name_input, "field 'mTvNameInput'", TextView.class);
    target.mEtIdNumberInput = Utils.findRequiredViewAsType(source, R.id.et_id_number_input, "field 'mEtIdNumberInput'", EditText.class);
    // The button serves both a field and a click method, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still pending, so a fast double tap calls next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAddFragment target = this.target;
    // A second unbind on the same instance fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNameInput = null;
    target.mEtIdNumberInput = null;
    target.mBtnNext = null;

    // Clearing the listener stops the button from keeping the fragment reachable through the
    // anonymous listener.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
