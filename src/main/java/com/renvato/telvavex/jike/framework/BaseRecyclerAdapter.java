package com.renvato.telvavex.jike.framework;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * RecyclerView adapter with one row layout (getLayoutResId) and a click callback that gets the
 * clicked row's item.
 */
public abstract class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public interface OnItemClick<T> {
        void onItemClick(T item);
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        super(data);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // A subclass that overrides getItemView(int, ViewGroup) itself inflates the id it is
        // handed, so that id is the row layout too.
        mLayoutResId = getLayoutResId();
    }

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Every data row uses getLayoutResId, whatever id the base class passes in.
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(getLayoutResId(), parent);
    }

    public void setOnItemClick(OnItemClick<T> onItemClick) {
        setOnItemClickListener(onItemClick == null ? null
                : (adapter, view, position) -> onItemClick.onItemClick(getItem(position)));
    }
}
