/*
 * Binds WebFragment's WebView, title, toolbar and progress bar by id, after
 * BaseFragment_ViewBinding binds the base class's fields. unbind clears these four fields and then
 * calls super.unbind, so a second call throws here before it reaches the base.
 */
package com.renvato.telvavex.jike.lottery;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseFragment_ViewBinding;

public class WebFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the inflated fragment_web layout lacks the id, so all four views must
    // exist there.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mTitle = null;
    target.toolbar = null;
    target.progressBar = null;

    super.unbind();
  }
}
