/*
 * Fills the activity's view fields by resource id from a root view and clears them again on
 * unbind. The activity stores the result of ButterKnife.bind and unbinds it, which is why its
 * posted callbacks check swipeRefreshLayout for null.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  /**
   * With no view given, lookups run against the window's decor view, so setContentView must come
   * before binding.
   */
  @UiThread public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // the layout or has the wrong view type.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.filterType = Utils.findRequiredViewAsType(source, R.id.filter_type, "field 'filterType'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    // filterSpinner and forecastView are typed as plain View, so no cast is checked.
    target.filterSpinner = Utils.findRequiredView(source, R.id.filter_spinner, "field 'filterSpinner'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.forecastView = Utils.findRequiredView(source, R.id.forecast, "field 'forecastView'");
  }

  @Override @CallSuper public void unbind() {
    GameDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, the activity's fields are null.
    target.tvDesc = null;
    target.filterType = null;
    target.appbar = null;
    target.recyclerView = null;
    target.arrow = null;
    target.filterSpinner = null;
    target.logo = null;
    target.author = null;
    target.swipeRefreshLayout = null;
    target.forecastView = null;
  }
}
