/*
 * Wires FollowTipsDialog's annotated view field and click handler to views in its window. The
 * constructor looks up each view, stores it, and attaches a debounced listener that forwards to
 * onViewClicked. unbind then detaches those listeners and clears the references, and it may run
 * only once.
 */
package com.renvato.telvavex.jike.forecast.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class FollowTipsDialog_ViewBinding implements Unbinder {
  private FollowTipsDialog target;

  private View llClipboardView;

  private View cancelView;

  @UiThread
  public FollowTipsDialog_ViewBinding(FollowTipsDialog target) {
    // With no source view given, lookups run against the dialog window's decor view, so the
    // dialog's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowTipsDialog_ViewBinding(final FollowTipsDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup means a layout without this id fails here rather than on a later null
    // access.
    target.tvClipText = Utils.findRequiredViewAsType(source, R.id.tv_clip_text, "field 'tvClipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clipboard, "method 'onViewClicked'");
    llClipboardView = view;
    // The debouncing listener drops rapid repeat taps, so one tap does not copy or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowTipsDialog target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClipText = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, before the stored
    // views are released.
    llClipboardView.setOnClickListener(null);
    llClipboardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
