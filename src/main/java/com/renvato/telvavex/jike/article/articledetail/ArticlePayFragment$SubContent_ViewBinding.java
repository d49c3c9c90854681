/*
 * Binds the six view fields of a SubContent to children of its inflated layout when the binding is
 * built, and clears them on unbind. ButterKnife.bind in SubContent's constructor creates this
 * binding, and each lookup throws if its id is missing, so the layout must contain all six ids.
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

public class ArticlePayFragment$SubContent_ViewBinding implements Unbinder {
  private ArticlePayFragment.SubContent target;

  @UiThread
  public ArticlePayFragment$SubContent_ViewBinding(ArticlePayFragment.SubContent target, View source) {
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
    ArticlePayFragment.SubContent target = this.target;
    // A second unbind finds target already null and throws rather than clearing nothing.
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
