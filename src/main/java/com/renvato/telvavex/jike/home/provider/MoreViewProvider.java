/*
 * Shows a fixed more-matches row whose tap calls gotoMatchFragment on the bound MoreMatch. The
 * holder keeps no view references because the row shows nothing item-specific.
 */
package com.renvato.telvavex.jike.home.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.entity.MoreMatch;

import me.drakeet.multitype.ItemViewBinder;

public class MoreViewProvider extends ItemViewBinder<MoreMatch, MoreViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected MoreViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_more_match, parent, false);
        return new MoreViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MoreViewProvider.ViewHolder holder, @NonNull MoreMatch model) {
        // Set on every bind, replacing the old listener, so a recycled row calls the model it now
        // shows rather than the first one it was bound to.
        holder.itemView.setOnClickListener(v -> model.gotoMatchFragment());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
