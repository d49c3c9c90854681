/*
 * Renders a single "add bank card" row in a multi-type RecyclerView list. The item data is
 * ignored, and every bound row gets the same click listener supplied at construction, so the owner
 * decides what a tap does.
 */
package com.renvato.telvavex.jike.bank.withdrawMoney;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.MultiTypeItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * <p>描述：绑定"添加银行卡"的item，点击交给外部传入的监听器处理
 */
public class AddCardViewBinder extends ItemViewBinder<MultiTypeItem, AddCardViewBinder.ViewHolder> {
    /**
     * One listener shared by every row this binder binds.
     */
    View.OnClickListener clickListener;

    public AddCardViewBinder(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // Passing false means the row is not attached yet; RecyclerView adds it itself and uses
        // the parent only for layout params.
        View view = inflater.inflate(R.layout.item_bank_list_add_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull MultiTypeItem multiTypeItem) {
        viewHolder.itemView.setOnClickListener(clickListener);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
