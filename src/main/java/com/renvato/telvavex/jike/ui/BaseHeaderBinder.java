/*
 * Binds MultiTypeItem.Header entries in a MultiType RecyclerView list by inflating the layout id
 * given to the constructor. Binding sets nothing, so the header shows only what that layout
 * contains. layoutId is protected, and subclasses can override onBindViewHolder to fill the view.
 */
package com.renvato.telvavex.jike.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavex.telvavex_android_framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

public class BaseHeaderBinder extends ItemViewBinder<MultiTypeItem.Header, BaseHeaderBinder.ViewHolder> {

    protected int layoutId;

    public BaseHeaderBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MultiTypeItem.Header item) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
