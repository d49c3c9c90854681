/*
 * Renders one PayHistoryDetail as a list row and opens the detail screen on tap.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills in the plan name and amount, then sets a click listener.
 * That listener pushes a new TradingRecordDetailFragment through the fragment delegate given at
 * construction.
 */
package com.renvato.telvavex.jike.pay.history.list;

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
import com.renvato.telvavex.jike.pay.history.detail.TradingRecordDetailFragment;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

public class TradingRecordDetailViewBinder extends ItemViewBinder<TradingRecord.PayHistoryDetail, TradingRecordDetailViewBinder.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pay_good_name)
        TextView mPayGoodName;
        @BindView(R.id.pay_status)
        TextView mPayStatus;
        @BindView(R.id.pay_date)
        TextView mPayDate;
        @BindView(R.id.pay_price)
        TextView mPayPrice;
        @BindView(R.id.img_arrow_right)
        ImageView mImgArrowRight;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Supplied by the hosting fragment. Its start method pushes fragments onto that fragment's
     * stack.
     */
    private SupportFragmentDelegate mDelegate;

    public TradingRecordDetailViewBinder(SupportFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    @NonNull
    @Override
    protected TradingRecordDetailViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so that its layout params apply.
        View root = inflater.inflate(R.layout.item_trading_record, parent, false);
        return new TradingRecordDetailViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TradingRecordDetailViewBinder.ViewHolder holder, @NonNull TradingRecord.PayHistoryDetail payHistoryDetail) {
        holder.mPayGoodName.setText(payHistoryDetail.getPlanName());
        holder.mPayPrice.setText(String.valueOf(payHistoryDetail.getMoney()));

        // The listener is replaced on every bind, since holders are recycled. The new detail
        // fragment receives no data about the tapped entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelegate.start(new TradingRecordDetailFragment());
            }
        });
    }
}
