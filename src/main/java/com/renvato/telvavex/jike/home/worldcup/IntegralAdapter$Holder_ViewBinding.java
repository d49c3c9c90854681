/*
 * Binds the holder's three views from an item view and nulls them again in unbind. A missing or
 * mistyped id makes the constructor throw. unbind throws if it is called a second time, because
 * the first call clears target.
 */
package com.renvato.telvavex.jike.home.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.telvavex.jike.R;

public class IntegralAdapter$Holder_ViewBinding implements Unbinder {
    private IntegralAdapter.Holder target;

    @UiThread
    public IntegralAdapter$Holder_ViewBinding(IntegralAdapter.Holder target, View source) {
        this.target = target;

        target.leagueTitle = Utils.findRequiredViewAsType(source, R.id.leagueTitle, "field 'leagueTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralAdapter.Holder target = this.target;
        // Reading target into a local and clearing this.target first makes a repeated unbind throw
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leagueTitle = null;
        target.recyclerView = null;
        target.scrollView = null;
    }
}
