/*
 * Binds FollowButton's two fields. Construction fills ivFollow and tvFollow from the source view
 * and fails if an id is missing or has the wrong type; unbind clears them. The one-argument
 * constructor uses the button itself as the source, which is what ButterKnife.bind(this) in
 * FollowButton does.
 */
package com.renvato.telvavex.jike.ui.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class FollowButton_ViewBinding implements Unbinder {
	private FollowButton target;

	@UiThread
	public FollowButton_ViewBinding(FollowButton target) {
		this(target, target);
	}

	@UiThread
	public FollowButton_ViewBinding(FollowButton target, View source) {
		this.target = target;

		target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
		target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FollowButton target = this.target;
		// Works once; a second call throws because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivFollow = null;
		target.tvFollow = null;
	}
}
