/*
 * Fills the five view fields of an AllExpertItem.ViewHolder from its item layout by id and clears
 * them on unbind. Unbind works only once, because it drops the stored holder.
 */
package com.renvato.telvavex.jike.expert.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AllExpertItem$ViewHolder_ViewBinding implements Unbinder {
  private AllExpertItem.ViewHolder target;

  @UiThread
  public AllExpertItem$ViewHolder_ViewBinding(AllExpertItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, with this field name in the message, if the id is missing from
    // the layout or the view is not of the given type.
    target.ivExpertHead = Utils.findRequiredViewAsType(source, R.id.iv_expert_head, "field 'ivExpertHead'", RoundedImageView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllExpertItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the null check above.
    this.target = null;

    target.ivExpertHead = null;
    target.ivHot = null;
    target.tvExpertName = null;
    target.tvStatus = null;
    target.ivRedDot = null;
  }
}
