/*
 * Looks up the activity's ListView and assigns it to the listView field. The one-argument
 * constructor searches the window's decor view, which contains the content set by setContentView.
 * unbind nulls the field and throws IllegalStateException if it is called a second time.
 */
package com.renvato.telvavex.jike.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class UserBindingActivity_ViewBinding implements Unbinder {
  private UserBindingActivity target;

  @UiThread
  public UserBindingActivity_ViewBinding(UserBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBindingActivity_ViewBinding(UserBindingActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
