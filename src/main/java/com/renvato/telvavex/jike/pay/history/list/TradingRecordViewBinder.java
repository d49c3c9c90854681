/*
 * Each TradingRecord becomes a card with a month heading above a nested vertical list of its
 * detail rows. Each ViewHolder owns a MultiTypeAdapter. It is set up once, when the holder is
 * created. Binding a record only swaps that adapter's items and refreshes it, so a recycled card
 * reuses its nested list instead of rebuilding it.
 */
package com.renvato.telvavex.jike.pay.history.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * 一组交易记录: the group's date, then its rows through TradingRecordDetailViewBinder, which opens
 * the detail page through the host fragment's delegate.
 */
public class TradingRecordViewBinder extends ItemViewBinder<TradingRecord, TradingRecordViewBinder.ViewHolder> {

    /**
     * Passed to every ViewHolder, which hands it to the detail binder of its own nested adapter.
     */
    private SupportFragmentDelegate mDelegate;

    public TradingRecordViewBinder(SupportFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_trading_record_group, parent, false);
        return new ViewHolder(root, mDelegate);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TradingRecord tradingRecord) {
        // Only year and month are shown, e.g. a date in September 2017 reads 2017年9月; the day is
        // dropped.
        holder.mTitle.setText(DateFormat.format("yyyy年M月", tradingRecord.getDate()));
        holder.mAdapter.setItems(tradingRecord.getPayHistoryDetailList());
        // setItems only swaps the list, so without this full refresh a recycled card would keep
        // showing the previous record's rows.
        holder.mAdapter.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        MultiTypeAdapter mAdapter = new MultiTypeAdapter();

        ViewHolder(View itemView, SupportFragmentDelegate delegate) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
            // Registered once per holder, so every later rebind of this card goes through the same
            // detail binder.
            mAdapter.register(TradingRecord.PayHistoryDetail.class, new TradingRecordDetailViewBinder(delegate));
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.setAdapter(mAdapter);
        }
    }
}
