/*
 * Shows a Category as a single title row in a MultiType list. Each holder inflates item_category
 * once, and each bind copies the item's title into the cached TextView.
 */
package com.renvato.telvavex.jike.home.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.home.entity.Category;

import me.drakeet.multitype.ItemViewBinder;

public class CategoryViewProvider extends ItemViewBinder<Category, CategoryViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself, while passing
        // parent still supplies the right layout params.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        return new ViewHolder(root);
    }
    
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Category item) {
        holder.category.setText(item.title);
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        
        @NonNull
        private final TextView category;
        
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so later binds don't search the view tree again.
            category = itemView.findViewById(R.id.category_title);
        }
    }
}
