/*
 * Adds loading, empty and error overlays to a fragment through the fragment delegate callbacks.
 * onCreateView inflates the three layouts from the ids given to the constructor and stacks them in
 * one FrameLayout. The show methods then toggle visibility so that at most one overlay is visible,
 * or none when showing content. Every lifecycle callback other than onCreateView does nothing.
 */
package com.telvavex.telvavex_android_framework.view.ViewDelegate;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class BaseViewShowDelegate implements FragmentDelegate {

    private View mLoadingView,mEmptyView,mErrorView;
    private int mLoadingViewId,mEmptyViewId,mErrorViewId;

    public BaseViewShowDelegate(int loadingViewId, int emptyViewId, int errorViewId) {
        this.mLoadingViewId = loadingViewId;
        this.mEmptyViewId = emptyViewId;
        this.mErrorViewId = errorViewId;
    }

    /**
     * Returns null instead of throwing when inflation fails, for example on a bad layout id, and
     * onCreateView checks for that null.
     */
    private View getView(LayoutInflater inflater, int viewId) {
        View view = null;
        try {
            // No parent is passed, so the root view gets no layout params here; addView below then
            // applies FrameLayout's defaults, which match the parent in both directions.
            view = inflater.inflate(viewId, null);
        } catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public View getErrorView() {
        return mErrorView;
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    @Override
    public void onAttach(Context context) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        mLoadingView = getView(inflater,mLoadingViewId);

        mEmptyView = getView(inflater,mEmptyViewId);

        mErrorView = getView(inflater,mErrorViewId);

        FrameLayout view = null;

        // If any layout failed to inflate, no container is built and null is returned, while the
        // fields that did inflate stay set.
        if (mLoadingView != null && mEmptyView != null && mErrorView != null) {
            view = new FrameLayout(inflater.getContext());
            // MATCH_PARENT for both width and height, so the overlays cover the whole fragment
            // area.
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(frameLayoutParams);
            // Later children draw on top, so the error view is drawn over the empty and loading
            // views if several are visible at once.
            view.addView(mLoadingView);
            view.addView(mEmptyView);
            view.addView(mErrorView);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDetach() {

    }

    /**
     * Like the other show methods, this dereferences all three views, so it needs onCreateView to
     * have inflated them all; otherwise it throws NullPointerException.
     */
    public void showContentView() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }

    public void showErrorView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }
}
