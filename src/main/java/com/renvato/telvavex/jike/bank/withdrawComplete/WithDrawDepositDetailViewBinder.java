/*
 * Turns each WithDrawDepositDetail into one list row for MultiTypeAdapter. onCreateViewHolder
 * inflates the row layout and wraps it in a ViewHolder whose text views ButterKnife binds.
 * onBindViewHolder then writes the item's title into the key view and its content into the value
 * view.
 */
package com.renvato.telvavex.jike.bank.withdrawComplete;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;

import me.drakeet.multitype.ItemViewBinder;

public class WithDrawDepositDetailViewBinder extends
        ItemViewBinder<WithDrawDepositDetail, WithDrawDepositDetailViewBinder.ViewHolder> {



    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false inflates with the parent's layout params without attaching the view; the
        // RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_with_draw_deposit_detail, parent,false);
        return new ViewHolder(view);
    }



    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WithDrawDepositDetail data) {
        // Title goes to the left key view and content to the value view; a null value sets empty
        // text.
        holder.mTvTextKey.setText(data.getTittle());
        holder.mTvTextValue.setText(data.getContent());

    }


static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text_key)
        TextView mTvTextKey;
        @BindView(R.id.tv_text_value)
        TextView mTvTextValue;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills mTvTextKey and mTvTextValue from the row view, so they are usable from the
            // moment the holder is constructed.
            ButterKnife.bind(this,itemView);
        }
    }


}
