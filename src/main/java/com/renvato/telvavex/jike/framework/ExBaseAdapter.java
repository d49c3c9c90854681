/*
 * Holds the rows of a ListView adapter in a list that setItems replaces and that getCount, getItem
 * and getItemId read, with the position itself used as the id. Subclasses supply getView using the
 * kept context and inflater.
 */
package com.renvato.telvavex.jike.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items; subclasses supply getView.
 */
public abstract class ExBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items = new ArrayList<>();

    public ExBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the rows (null gives an empty list) and redraws.
     */
    public void setItems(List<T> items) {
        // The given list is kept rather than copied, so later changes to it appear after the next
        // notifyDataSetChanged.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
