/*
 * Binds PayDialog's view fields to the views in its layout and clears them again. The constructor
 * looks up each id under the given root and assigns the view to the matching field, and it fails
 * if a view is missing or of the wrong type. unbind sets the same fields to null so the dialog no
 * longer holds its views.
 */
package com.renvato.telvavex.jike.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // Without an explicit root, views are searched from the dialog window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    // The description string names the field in the error that is raised when the id is absent or
    // the view cannot be cast.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.payGoodName = Utils.findRequiredViewAsType(source, R.id.pay_good_name, "field 'payGoodName'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.jingcaibi = Utils.findRequiredViewAsType(source, R.id.jingcaibi, "field 'jingcaibi'", TextView.class);
    target.tipNotEnough = Utils.findRequiredViewAsType(source, R.id.tip_not_enough, "field 'tipNotEnough'", TextView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrowRight'", ImageView.class);
    target.payArea = Utils.findRequiredViewAsType(source, R.id.pay_area, "field 'payArea'", RelativeLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.payGoodName = null;
    target.payPrice = null;
    target.icon = null;
    target.jingcaibi = null;
    target.tipNotEnough = null;
    target.imgArrowRight = null;
    target.payArea = null;
    target.btnOk = null;
    target.progressBar = null;
  }
}
