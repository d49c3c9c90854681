/*
 * Binds the four views of MatchDetailDataScoreFragment from its inflated layout after the base
 * binding has run, and clears them again on unbind, which throws if it is called a second time.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class MatchDetailDataScoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MatchDetailDataScoreFragment target;

  @UiThread
  public MatchDetailDataScoreFragment_ViewBinding(MatchDetailDataScoreFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is missing from source or
    // holds a view of another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.leagueTitle = Utils.findRequiredViewAsType(source, R.id.leagueTitle, "field 'leagueTitle'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDetailDataScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are released before the base unbind, the reverse of the constructor's order.
    target.recyclerView = null;
    target.scrollView = null;
    target.leagueTitle = null;
    target.empty = null;

    super.unbind();
  }
}
