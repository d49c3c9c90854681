/*
 * Binds Bank items to rows that show the bank name and a check mark on the selected bank. The
 * selected id starts from the constructor argument and is kept in mSelectId. Tapping a row records
 * that bank as selected both here and in WithdrawMoneyFragment.sBank, then redraws the whole
 * adapter so the mark moves.
 */
package com.renvato.telvavex.jike.bank.bankList;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.jike.bank.withdrawMoney.entity.Bank;

import me.drakeet.multitype.ItemViewBinder;

public class BankListViewBinder extends ItemViewBinder<Bank, BankListViewBinder.ViewHolder> {
    /**
     * Id of the single bank whose check mark is visible; one value shared by every row this binder
     * binds.
     */
    private int mSelectId ;

    public BankListViewBinder(int id) {
        this.mSelectId = id;
    }
    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bank, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Bank bank) {
        holder.mTvBankName.setText(bank.getBankName());
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the mark. Example:
        // with mSelectId 3, only the bank with id 3 shows the mark.
        holder.mIvSelect.setVisibility(mSelectId == bank.getId()?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectId = bank.getId();
                WithdrawMoneyFragment.sBank = bank;
                // A full refresh is needed because the previously selected row must also be
                // rebound to hide its mark.
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_bank)
        ImageView mIvBank;
        @BindView(R.id.tv_bank_name)
        TextView mTvBankName;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife looks up BankListViewBinder$ViewHolder_ViewBinding to fill the three
            // @BindView fields from itemView.
            ButterKnife.bind(this,itemView);
        }
    }
}
