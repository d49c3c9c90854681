/*
 * Finds the share button and the three login buttons under a root view and wires each one to the
 * matching method on the activity. It keeps the views so that unbind can detach their listeners.
 * unbind works only once; a second call throws.
 */
package com.renvato.telvavex.jike.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class DebugResultBarChartActivity_ViewBinding implements Unbinder {
  private DebugResultBarChartActivity target;

  private View shareView;

  private View loginWeixinView;

  private View loginQqView;

  private View loginWeiboView;

  @UiThread
  public DebugResultBarChartActivity_ViewBinding(DebugResultBarChartActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView or the
    // lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugResultBarChartActivity_ViewBinding(final DebugResultBarChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'share'");
    shareView = view;
    // The debouncing listener ignores a click that arrives in quick succession after another, so
    // share is not opened twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_weixin, "method 'loginWeixin'");
    loginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWeixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "method 'loginQQ'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_weibo, "method 'loginWeibo'");
    loginWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWeibo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before any listener is touched, so a repeated unbind fails fast instead of
    // clearing listeners twice.
    DebugResultBarChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous listener's hold on the activity; each view field
    // is then nulled.
    shareView.setOnClickListener(null);
    shareView = null;
    loginWeixinView.setOnClickListener(null);
    loginWeixinView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    loginWeiboView.setOnClickListener(null);
    loginWeiboView = null;
  }
}
