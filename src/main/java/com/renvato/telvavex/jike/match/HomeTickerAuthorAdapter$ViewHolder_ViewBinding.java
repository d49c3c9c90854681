/*
 * Fills a HomeTickerAuthorAdapter.ViewHolder's avatar, name, red point, hot flag and status views
 * from an item_home_ticket_author row, and clears them on unbind. The holder's own constructor
 * binds it against its item view, so each recycled holder is bound once, when it is created.
 */
package com.renvato.telvavex.jike.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeTickerAuthorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTickerAuthorAdapter.ViewHolder target;

  @UiThread
  public HomeTickerAuthorAdapter$ViewHolder_ViewBinding(HomeTickerAuthorAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a RoundedImageView; a missing id or another view type throws
    // IllegalStateException naming the field.
    target.imgWriterAvatar = Utils.findRequiredViewAsType(source, R.id.img_writer_avatar, "field 'imgWriterAvatar'", RoundedImageView.class);
    target.tvSpecialColumnName = Utils.findRequiredViewAsType(source, R.id.tv_special_column_name, "field 'tvSpecialColumnName'", TextView.class);
    target.imgRedPoint = Utils.findRequiredViewAsType(source, R.id.img_red_point, "field 'imgRedPoint'", ImageView.class);
    target.hotFlag = Utils.findRequiredViewAsType(source, R.id.hot_flag, "field 'hotFlag'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTickerAuthorAdapter.ViewHolder target = this.target;
    // A second unbind throws; the target is dropped before its fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWriterAvatar = null;
    target.tvSpecialColumnName = null;
    target.imgRedPoint = null;
    target.hotFlag = null;
    target.status = null;
  }
}
