/*
 * Fills each package row of the recharge list from one RechargeItem, in the layout that
 * getLayoutResId names.
 */
package com.renvato.telvavex.jike.pay.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.pay.data.RechargeItem;

import java.util.List;

/**
 * 充值套餐列表: each package's price in 元, its 点券 amount and the hot flag.
 */
public class RechargeItemAdapter extends BaseRecyclerAdapter<RechargeItem> {

    public RechargeItemAdapter(Context context, List<RechargeItem> list) {
        super(context, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeItem rechargeItem) {
        // E.g. price 30 and jingcaiCurrency 3000 show 30元 and 3000; the currency cell carries the
        // bare number.
        holder.setText(R.id.price, String.format("%d元", rechargeItem.price));
        holder.setText(R.id.currency, String.format("%d", rechargeItem.jingcaiCurrency));
        // Set on every bind, true or false, so a recycled row never keeps the hot badge of a
        // previous item.
        holder.setVisible(R.id.hot_flag, rechargeItem.isHot);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_rechager;
    }
}
