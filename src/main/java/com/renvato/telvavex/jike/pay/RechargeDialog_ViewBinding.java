/*
 * Binds RechargeDialog's close button, title, price and product-name views from the dialog's decor
 * view, and routes clicks on close, WeChat and Alipay to the dialog's click method. Clicks go
 * through a debouncing listener, so a tap that follows another too closely is ignored. The three
 * clicked views are kept so that unbind can remove their listeners. Unbind then drops every
 * reference and throws if it is called twice.
 */
package com.renvato.telvavex.jike.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class RechargeDialog_ViewBinding implements Unbinder {
    private RechargeDialog target;

    private View closeView;
    private View wechatView;
    private View alipayView;

    @UiThread
    public RechargeDialog_ViewBinding(RechargeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeDialog_ViewBinding(RechargeDialog target, View source) {
        this.target = target;

        View view;
        // The close view is both a bound field and a click source, so a single lookup fills the
        // field and attaches the listener.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'click'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.payGoodName = Utils.findRequiredViewAsType(source, R.id.pay_good_name, "field 'payGoodName'", TextView.class);
        // The channel options have no field; they are looked up only so the click listener can be
        // attached.
        view = Utils.findRequiredView(source, R.id.option_wechat, "method 'click'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.option_alipay, "method 'click'");
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.title = null;
        target.price = null;
        target.payGoodName = null;

        // Listeners are cleared before the references are dropped, so these views no longer call
        // into the dialog after unbinding.
        closeView.setOnClickListener(null);
        closeView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
    }
}
