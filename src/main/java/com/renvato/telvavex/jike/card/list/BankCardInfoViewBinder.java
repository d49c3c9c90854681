/*
 * Shows each Bank in the card list and opens BankCardDetailFragment for the bank that is tapped.
 * onCreateViewHolder inflates a row, and the ViewHolder binds its child views. onBindViewHolder
 * fills in only the bank name and sets a click listener that starts the detail page through the
 * shared delegate.
 */
package com.renvato.telvavex.jike.card.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.withdrawMoney.entity.Bank;
import com.renvato.telvavex.jike.card.detail.BankCardDetailFragment;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

public class BankCardInfoViewBinder extends ItemViewBinder<Bank, BankCardInfoViewBinder.ViewHolder> {
    private SupportFragmentDelegate mDelegate;

    public BankCardInfoViewBinder(SupportFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so that the layout params are resolved.
        View root = inflater.inflate(R.layout.item_card_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bank bank) {
        // Only the name is set; the logo, the last-number text and the card-info layout keep what
        // the layout file defines.
        holder.mTvBankName.setText(bank.getBankName());
        // Holders are recycled, so the listener is replaced on each bind and captures the bank now
        // bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's Bank goes to the detail page through getInstance's arguments.
                mDelegate.start(BankCardDetailFragment.getInstance(bank));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank_logo)
        ImageView mIvBankLogo;
        @BindView(R.id.tv_bank_name)
        TextView mTvBankName;
        @BindView(R.id.rl_card_info)
        RelativeLayout mRlCardInfo;
        @BindView(R.id.tv_bank_last_num)
        TextView mTvBankLastNum;

        ViewHolder(View itemView) {
            super(itemView);
            // The four view fields are null until this bind fills them.
            ButterKnife.bind(this, itemView);
        }
    }
}
