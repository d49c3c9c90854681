/*
 * Supplies the footer row of a MultiType list: for a MultiTypeItem.Footer item it inflates the
 * add-card layout and wraps it in a plain holder. Binding does nothing, so the row shows only what
 * the layout itself contains, and no click handling is attached here.
 */
package com.renvato.telvavex.jike.bank.bankList;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 添加银行卡的ViewBinder
 */

public class AddCardViewBinder extends ItemViewBinder<MultiTypeItem.Footer, AddCardViewBinder.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        View root = inflater.inflate(R.layout.item_bank_list_add_card, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MultiTypeItem.Footer item) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
