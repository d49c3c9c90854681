/*
 * Binds UserArenaActivity's six annotated view fields to views found by id, and clears them again
 * on unbind. The single-argument constructor searches the window's decor view, so it must run
 * after the content view is set. unbind may be called only once.
 */
package com.renvato.telvavex.jike.arena;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserArenaActivity_ViewBinding implements Unbinder {
  private UserArenaActivity target;

  @UiThread
  public UserArenaActivity_ViewBinding(UserArenaActivity target) {
    // The decor view is the window's top view, so any id in the activity's content lies beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserArenaActivity_ViewBinding(UserArenaActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here instead of
    // leaving a null field, and the quoted text names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", TextView.class);
    target.hit = Utils.findRequiredViewAsType(source, R.id.hit, "field 'hit'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserArenaActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.profit = null;
    target.hit = null;
    target.username = null;
    target.status = null;
    target.recyclerView = null;
  }
}
