/*
 * Inflates a layout or takes a ready view as the content view, then finds child views by id
 * through a cache of weak references, so repeated lookups can skip findViewById. The
 * click-listener and text setters go through that same lookup and do nothing when the id is not
 * found. getView needs a content view first, set by the two-argument constructor or by
 * setContentView.
 */
package com.renvato.telvavex.jike.ui.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class DialogViewHelper {
    //保持View的引用
    private View mContentView = null;
    //用来寻找View的控件
    private SparseArray<WeakReference<View>> mViews;

    public DialogViewHelper() {
        mViews = new SparseArray<>();
    }

    public DialogViewHelper(Context context, int layoutId) {
        this();
        // Inflated with no parent, so the layout params on the layout's root element are not
        // applied.
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getContentView() {
        return mContentView;
    }

    //根据一个id，获取对应的View
    public <T extends View> T getView(int viewId) {
        WeakReference<View> viewReference = mViews.get(viewId);
        View view = null;
        if (viewReference != null) {
            view = viewReference.get();
        }
        // Covers both a missing entry and one whose view was collected; only found views are
        // cached, so a missing id is searched again on every call.
        if (view == null) {
            view = mContentView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, new WeakReference<>(view));
            }
        }
        // Unchecked cast: if the caller's type does not match the real view, a ClassCastException
        // is thrown where the result is assigned, e.g. setText on an id that is not a TextView.
        return (T) view;
    }

    public void setContentView(View contentView) {
        this.mContentView = contentView;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }
}
