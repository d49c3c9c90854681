/*
 * ButterKnife binding for FilterSubViewManger. The constructor finds the bound views in the
 * inflated source and assigns them to the target's fields, and unbind sets those fields back to
 * null. The grid is looked up as optional, matching its @Nullable field, while the flag, title and
 * un-select view are required and fail the lookup if absent. unbind clears the stored target, so a
 * second call throws IllegalStateException.
 */
package com.renvato.telvavex.jike.match.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class FilterSubViewManger_ViewBinding implements Unbinder {
  private FilterSubViewManger target;

  @UiThread
  public FilterSubViewManger_ViewBinding(FilterSubViewManger target, View source) {
    this.target = target;

    target.mSelectFlag = Utils.findRequiredView(source, R.id.select_flag, "field 'mSelectFlag'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.unSelectView = Utils.findRequiredView(source, R.id.un_select, "field 'unSelectView'");
    target.mGridView = Utils.findOptionalViewAsType(source, R.id.gv_lottery_list, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSubViewManger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectFlag = null;
    target.mTitle = null;
    target.unSelectView = null;
    target.mGridView = null;
  }
}
