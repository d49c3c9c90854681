/*
 * Shows the end marker of the same-odds history list. Each footer item gets a single text view,
 * whose text is set once when its holder is created.
 */
package com.renvato.telvavex.jike.review.history.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 历史同赔列表尾部
 */
public class HistorySameOddsFooterViewBinder extends ItemViewBinder<MultiTypeItem.Footer, HistorySameOddsFooterViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root view must be a TextView, or this cast throws ClassCastException.
        TextView root = (TextView) inflater.inflate(R.layout.footer_review_data_list, parent, false);
        root.setText("没有更多了~");
        return new ViewHolder(root);
    }

    /**
     * Left empty: the Footer item carries nothing this view shows, and the text set at creation
     * stays on recycled holders.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MultiTypeItem.Footer item) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
