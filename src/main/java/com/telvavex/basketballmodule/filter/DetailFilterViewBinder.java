/*
 * Draws one filter as a selectable chip and toggles it on tap. A tap flips the view state and
 * writes it to the Filter. It then posts a FilterEvent carrying the filter's runtime class, and
 * CategoryFilterViewBinder listens for that event to recompute its select-all flag.
 */
package com.telvavex.basketballmodule.filter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.event.FilterEvent;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class DetailFilterViewBinder extends ItemViewBinder<Filter, DetailFilterViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.basketball_item_detail_filter, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Filter filter) {
        holder.nameText.setText(filter.getTittle());
        holder.itemLayout.setSelected(filter.isSelected());
        holder.nameText.setSelected(filter.isSelected());
        holder.itemLayout.setOnClickListener(view -> {
            // Reads the view's state, which matches the filter because bind set both from
            // isSelected.
            boolean flag = !holder.itemLayout.isSelected();
            holder.itemLayout.setSelected(flag);
            holder.nameText.setSelected(flag);
            filter.setSelected(flag);
            // getClass gives the concrete type, such as LeagueFilter, the same kind of key the
            // filter map uses.
            EventBus.getDefault().post(new FilterEvent(filter.getClass()));
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        LinearLayout itemLayout;
        TextView nameText;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            nameText = view.findViewById(R.id.tv_name);
            itemLayout = view.findViewById(R.id.ll_item);
            // Initial selected look; onBindViewHolder overwrites it from the filter.
            nameText.setSelected(true);
            itemLayout.setSelected(true);
        }
    }
}
