/*
 * Builds the fragment's view as one FrameLayout holding four inflated children (content, loading,
 * empty and error), and show keeps exactly one of them visible and the rest GONE. onCreateView
 * binds ButterKnife against the whole frame, so fields inside the content layout bind too, and it
 * starts on loading. A tap on the error view shows loading and calls lazyLoad again. onDestroyView
 * drops the four references, after which show does nothing.
 */
package com.renvato.telvavex.jike.framework;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;

/**
 * BaseFragment whose view stacks four states in one FrameLayout: the content
 * (getContentLayoutId), loading, empty and error. It starts on loading; the subclass shows the
 * content, empty or error state when its data arrives. A tap on the error view shows loading and
 * loads again through lazyLoad.
 */
public abstract class BaseLoadingFragment extends BaseFragment {
    protected View contentView;
    protected View loadingView;
    protected View emptyView;
    protected View errorView;

    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * The loading, empty and error layouts default to shared app layouts; a subclass overrides one
     * of these getters to use its own.
     */
    @LayoutRes
    protected int getLoadingLayoutId() {
        return R.layout.view_loading;
    }

    @LayoutRes
    protected int getEmptyLayoutId() {
        return R.layout.view_empty;
    }

    @LayoutRes
    protected int getErrorLayoutId() {
        return R.layout.view_error;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_base_loading, container, false);
        // Each child is inflated with root as parent for its layout params but not attached; the
        // addView calls below attach them in this order, so later ones draw above earlier ones.
        contentView = inflater.inflate(getContentLayoutId(), root, false);
        loadingView = inflater.inflate(getLoadingLayoutId(), root, false);
        emptyView = inflater.inflate(getEmptyLayoutId(), root, false);
        errorView = inflater.inflate(getErrorLayoutId(), root, false);
        root.addView(contentView);
        root.addView(loadingView);
        root.addView(emptyView);
        root.addView(errorView);
        errorView.setOnClickListener(v -> {
            showLoading();
            lazyLoad();
        });
        rootView = root;
        unbinder = ButterKnife.bind(this, rootView);
        showLoading();
        return rootView;
    }

    private void show(View shown) {
        // Calls after onDestroyView, when the references are null, do nothing; checking
        // contentView alone is enough because all four are set and cleared together.
        if (contentView == null) {
            return;
        }
        contentView.setVisibility(shown == contentView ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(shown == emptyView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(shown == errorView ? View.VISIBLE : View.GONE);
    }

    protected void showLoading() {
        show(loadingView);
    }

    protected void showContent() {
        show(contentView);
    }

    protected void showEmpty() {
        show(emptyView);
    }

    protected void showErrorView() {
        show(errorView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = loadingView = emptyView = errorView = null;
    }
}
