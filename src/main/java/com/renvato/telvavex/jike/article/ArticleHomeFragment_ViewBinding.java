/*
 * Connects the article home fragment's fields to views in its inflated layout. The constructor
 * looks up six required views by id and assigns them, and it fails if any is missing or has the
 * wrong type. unbind nulls those fields after the base binding is released.
 */
package com.renvato.telvavex.jike.article;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class ArticleHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ArticleHomeFragment target;

  @UiThread
  public ArticleHomeFragment_ViewBinding(ArticleHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.specialColumnRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'specialColumnRecyclerView'", RecyclerView.class);
    target.imgArrowLeft = Utils.findRequiredViewAsType(source, R.id.img_arrow_left, "field 'imgArrowLeft'", ImageView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrowRight'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ArticleHomeFragment target = this.target;
    // A second unbind call throws, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.specialColumnRecyclerView = null;
    target.imgArrowLeft = null;
    target.imgArrowRight = null;
    target.appBarLayout = null;

    // This runs after this class's own fields are cleared, so the base class releases its bindings
    // last.
    super.unbind();
  }
}
