/*
 * Connects each SpecialColumnActivity view field to the view with the matching id, and on unbind
 * sets every field back to null. The one-argument constructor uses the activity window's decor
 * view as the root to search. After unbind clears the target, a second unbind fails.
 */
package com.renvato.telvavex.jike.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class SpecialColumnActivity_ViewBinding implements Unbinder {
  private SpecialColumnActivity target;

  @UiThread
  public SpecialColumnActivity_ViewBinding(SpecialColumnActivity target) {
    // The search root is the whole window, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialColumnActivity_ViewBinding(SpecialColumnActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source tree or the view has the wrong type;
    // the quoted field name is used in that error.
    target.imgWriterAvatar = Utils.findRequiredViewAsType(source, R.id.img_writer_avatar, "field 'imgWriterAvatar'", ImageView.class);
    target.tvSpecialColumnName = Utils.findRequiredViewAsType(source, R.id.tv_special_column_name, "field 'tvSpecialColumnName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialColumnActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once the binding is
    // released.
    target.imgWriterAvatar = null;
    target.tvSpecialColumnName = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvDesc = null;
  }
}
