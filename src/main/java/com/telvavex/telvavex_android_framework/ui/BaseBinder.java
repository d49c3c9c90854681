/*
 * MultiType item binder that inflates one fixed layout resource for MultiTypeItem entries into a
 * plain ViewHolder. Binding does nothing here, so subclasses override onBindViewHolder to fill the
 * views.
 */
package com.telvavex.telvavex_android_framework.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavex.telvavex_android_framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

public class BaseBinder extends ItemViewBinder<MultiTypeItem, BaseBinder.ViewHolder> {

    protected int layoutId;

    public BaseBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the view itself, and passing parent
        // still lets the XML root's layout params be applied.
        View root = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MultiTypeItem item) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        ViewHolder(View itemView) {
            super(itemView);

        }
    }

}
