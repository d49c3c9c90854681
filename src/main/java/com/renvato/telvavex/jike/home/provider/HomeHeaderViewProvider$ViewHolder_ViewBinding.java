/*
 * Connects the fields of HomeHeaderViewProvider.ViewHolder to the views of its inflated layout,
 * and releases them later. The constructor must run before the holder touches any field, and
 * unbind may be called only once per binding.
 */
package com.renvato.telvavex.jike.home.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.ui.BannerView;

public class HomeHeaderViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private HomeHeaderViewProvider.ViewHolder target;

  @UiThread
  public HomeHeaderViewProvider$ViewHolder_ViewBinding(HomeHeaderViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is absent from source or the view has a
    // different type. A layout change therefore fails here rather than as a null later on.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrowRight'", ImageView.class);
    target.rvHomeHotAuthor = Utils.findRequiredViewAsType(source, R.id.rv_home_hot_author, "field 'rvHomeHotAuthor'", RecyclerView.class);
    target.imgTipsLeft = Utils.findRequiredViewAsType(source, R.id.img_tips_left, "field 'imgTipsLeft'", ImageView.class);
    target.imgTipsRight = Utils.findRequiredViewAsType(source, R.id.img_tips_right, "field 'imgTipsRight'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.rvKeyTicket = Utils.findRequiredViewAsType(source, R.id.rvKeyTicket, "field 'rvKeyTicket'", RecyclerView.class);
    target.categoryExtraInfo = Utils.findRequiredViewAsType(source, R.id.category_extra_info, "field 'categoryExtraInfo'", TextView.class);
    target.rvKeyMatch = Utils.findRequiredViewAsType(source, R.id.rvKeyMatch, "field 'rvKeyMatch'", RecyclerView.class);
    target.keyTicketTitle = Utils.findRequiredViewAsType(source, R.id.keyTicketTitle, "field 'keyTicketTitle'", RelativeLayout.class);
    target.keyMatchTitle = Utils.findRequiredViewAsType(source, R.id.keyMatchTitle, "field 'keyMatchTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeaderViewProvider.ViewHolder target = this.target;
    // A second call finds target already null and throws, so double unbinding is caught at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the holder afterwards.
    this.target = null;

    // Dropping every view reference lets the holder outlive its layout without keeping those views
    // alive.
    target.banner = null;
    target.imgArrowRight = null;
    target.rvHomeHotAuthor = null;
    target.imgTipsLeft = null;
    target.imgTipsRight = null;
    target.container = null;
    target.rvKeyTicket = null;
    target.categoryExtraInfo = null;
    target.rvKeyMatch = null;
    target.keyTicketTitle = null;
    target.keyMatchTitle = null;
  }
}
