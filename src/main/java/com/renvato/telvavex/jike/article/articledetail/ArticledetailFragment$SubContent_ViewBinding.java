/*
 * Fills the views of one ArticledetailFragment.SubContent section from its inflated layout and
 * clears them again in unbind. All six lookups are required, so a layout without any of these ids
 * fails at construction.
 */
package com.renvato.telvavex.jike.article.articledetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class ArticledetailFragment$SubContent_ViewBinding implements Unbinder {
  private ArticledetailFragment.SubContent target;

  /**
   * Runs on the UI thread before the SubContent constructor reads any of these fields.
   */
  @UiThread
  public ArticledetailFragment$SubContent_ViewBinding(ArticledetailFragment.SubContent target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'moreTextView'", TextView.class);
    target.arrow = Utils.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticledetailFragment.SubContent target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.recyclerView = null;
    target.more = null;
    target.moreTextView = null;
    target.arrow = null;
    target.vTop = null;
  }
}
