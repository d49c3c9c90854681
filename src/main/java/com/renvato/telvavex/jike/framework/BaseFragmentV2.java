/*
 * Inflates the layout a subclass names and binds its ButterKnife fields to it in onCreateView,
 * keeping rootView and the unbinder in fields subclasses can reach; onDestroyView releases the
 * bindings and clears the unbinder, so a second call does nothing.
 */
package com.renvato.telvavex.jike.framework;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment whose view is the layout getLayoutId names, with its ButterKnife bindings made on
 * creation and released with the view.
 */
public abstract class BaseFragmentV2 extends Fragment {
    protected View rootView;
    protected Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
