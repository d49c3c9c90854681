/*
 * Binds the odds section's own views by id, after the base binding, run first by the constructor,
 * has bound its fields. unbind clears these fields and then calls the base unbind. A second call
 * throws IllegalStateException.
 */
package com.renvato.telvavex.jike.match.filter;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class FilterSubView2Manger_ViewBinding extends FilterSubViewManger_ViewBinding {
  private FilterSubView2Manger target;

  @UiThread
  public FilterSubView2Manger_ViewBinding(FilterSubView2Manger target, View source) {
    super(target, source);

    this.target = target;

    // select_flag is taken as a plain View, since only its selected state and its clicks are used.
    target.mSelectFlag = Utils.findRequiredView(source, R.id.select_flag, "field 'mSelectFlag'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.gvHadOdds = Utils.findRequiredViewAsType(source, R.id.gv_had_odds, "field 'gvHadOdds'", GridView.class);
    target.gvHhadOdds = Utils.findRequiredViewAsType(source, R.id.gv_hhad_odds, "field 'gvHhadOdds'", GridView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FilterSubView2Manger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectFlag = null;
    target.mTitle = null;
    target.gvHadOdds = null;
    target.gvHhadOdds = null;
    target.content = null;

    // Called last, after this binding has dropped its target, so the base can then clear its own
    // fields.
    super.unbind();
  }
}
