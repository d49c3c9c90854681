/*
 * Renders the single end-of-list row as a TextView that shows footerText: the default message, or
 * one passed to the second constructor. The text is set once, when the view is created, because
 * the Footer item carries no data to bind.
 */
package com.renvato.telvavex.jike.review.list.total.item;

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
 * 复焕比赛列表尾部
 */
public class ReviewDataListFooterViewBinder extends ItemViewBinder<MultiTypeItem.Footer, ReviewDataListFooterViewBinder.ViewHolder> {

    private String footerText = "没有更多了~";

    public ReviewDataListFooterViewBinder() {
    }

    public ReviewDataListFooterViewBinder(String footerText) {
        this.footerText = footerText;
    }

    @NonNull
    @Override
    protected ReviewDataListFooterViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.footer_review_data_list, parent, false);
        // The root of footer_review_data_list must be a TextView, or this cast fails.
        TextView tvFooterText = (TextView) root;
        tvFooterText.setText(footerText);
        return new ReviewDataListFooterViewBinder.ViewHolder(root);
    }

    /**
     * Nothing varies per item, so recycled footers keep the text set at creation.
     */
    @Override
    protected void onBindViewHolder(@NonNull ReviewDataListFooterViewBinder.ViewHolder holder, @NonNull MultiTypeItem.Footer footer) {
        // do nothing
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
