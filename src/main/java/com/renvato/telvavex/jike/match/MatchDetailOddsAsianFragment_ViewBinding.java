/*
 * Binds the odds fragment's list, three column headers and empty-state view after the base binding
 * has filled the base fields. unbind() nulls the same five fields and then lets the base binding
 * clear the rest. Calling unbind() twice throws.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class MatchDetailOddsAsianFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MatchDetailOddsAsianFragment target;

  @UiThread
  public MatchDetailOddsAsianFragment_ViewBinding(MatchDetailOddsAsianFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.odds1Title = Utils.findRequiredViewAsType(source, R.id.odds1_title, "field 'odds1Title'", TextView.class);
    target.odds2Title = Utils.findRequiredViewAsType(source, R.id.odds2_title, "field 'odds2Title'", TextView.class);
    target.odds3Title = Utils.findRequiredViewAsType(source, R.id.odds3_title, "field 'odds3Title'", TextView.class);
    // The empty view is bound as a plain View with no type check, because the fragment only
    // toggles its visibility.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so a repeated unbind() throws instead of
    // running twice.
    MatchDetailOddsAsianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.odds1Title = null;
    target.odds2Title = null;
    target.odds3Title = null;
    target.empty = null;

    super.unbind();
  }
}
