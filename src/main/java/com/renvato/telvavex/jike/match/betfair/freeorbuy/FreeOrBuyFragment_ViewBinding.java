/*
 * ButterKnife binding for FreeOrBuyFragment: the constructor finds the three clickable views in
 * the inflated layout, stores the text view in the fragment and routes each click to its handler
 * method. The views are kept in fields so unbind can detach the listeners and drop every reference
 * once the fragment's view is gone.
 */
package com.renvato.telvavex.jike.match.betfair.freeorbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class FreeOrBuyFragment_ViewBinding implements Unbinder {
  private FreeOrBuyFragment target;

  private View viewTvFreeOrBuy;

  private View viewIvInfo;

  private View viewLlData;

  @UiThread
  public FreeOrBuyFragment_ViewBinding(final FreeOrBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the quoted field and
    // method in the message; the text view is also the buy button.
    view = Utils.findRequiredView(source, R.id.tv_free_or_buy, "field 'tvFreeOrBuy' and method 'onTvFreeOrBuyClick'");
    target.tvFreeOrBuy = Utils.castView(view, R.id.tv_free_or_buy, "field 'tvFreeOrBuy'", TextView.class);
    viewTvFreeOrBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvFreeOrBuyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onIvInfoClick'");
    viewIvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvInfoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data, "method 'onClick'");
    viewLlData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeOrBuyFragment target = this.target;
    // A cleared target marks a finished unbind, so a second call fails here instead of running on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFreeOrBuy = null;

    viewTvFreeOrBuy.setOnClickListener(null);
    viewTvFreeOrBuy = null;
    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
    viewLlData.setOnClickListener(null);
    viewLlData = null;
  }
}
