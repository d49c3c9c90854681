/*
 * Fills each row of the discount list from one RechargeItem, in the layout that getLayoutResId
 * names.
 */
package com.renvato.telvavex.jike.pay.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.pay.data.RechargeItem;

import java.util.List;

/**
 * 充值优惠列表: the price in 元 and the 点券 given on top of it.
 */
public class RechargeDiscountItemAdapter extends BaseRecyclerAdapter<RechargeItem> {

    public RechargeDiscountItemAdapter(Context context, List<RechargeItem> list) {
        super(context, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeItem rechargeItem) {
        // Both values are formatted with %d, e.g. price 50 shows 充50元 and jingcaiCurrency 5 shows
        // 送5专家点券.
        holder.setText(R.id.price, String.format("充%d元", rechargeItem.price));
        holder.setText(R.id.currency, String.format("送%d专家点券", rechargeItem.jingcaiCurrency));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_recharge_discount;
    }
}
