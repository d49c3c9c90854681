/*
 * ButterKnife binding for SelectLeagueView. It assigns the required grid and description views,
 * and wires the all-select, un-select and OK buttons to the target's click method through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The button views are kept in
 * fields so unbind can detach their listeners. unbind nulls the target's fields, removes the three
 * listeners and clears the target, so a second call throws IllegalStateException.
 */
package com.renvato.telvavex.jike.match.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class SelectLeagueView_ViewBinding implements Unbinder {
  private SelectLeagueView target;

  private View allSelectView;

  private View unSelectView;

  private View btnOkView;

  @UiThread
  public SelectLeagueView_ViewBinding(final SelectLeagueView target, View source) {
    this.target = target;

    // One local is reused for each lookup, and each found button is saved to its field before the
    // next lookup overwrites it.
    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_lottery_list, "field 'mGridView'", GridView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_select, "method 'click'");
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_select, "method 'click'");
    unSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLeagueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.tvDesc = null;

    // Removing the listeners stops the anonymous listeners, which capture the target, from keeping
    // it reachable through the views.
    allSelectView.setOnClickListener(null);
    allSelectView = null;
    unSelectView.setOnClickListener(null);
    unSelectView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
