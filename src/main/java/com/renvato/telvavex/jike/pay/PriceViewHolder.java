/*
 * Static helpers that fill a list row's price and purchase views from a PayItem. The first
 * setPriceView overload drives a text status tag and a buyer count through showTag, which in turn
 * sets the hit/miss label through isShowRightView. The second overload drives a price label and a
 * tinted icon, and resizes the icon to match its visibility. Both format the price as a whole
 * number of points with no decimals, and both use the same buyer-count text.
 */
package com.renvato.telvavex.jike.pay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.utils.ScreenUtils;

public class PriceViewHolder {

    /**
     * Shows the hit/miss label only when payment applies and isHit is zero or more. A value of 1
     * means hit, any other non-negative value means miss (0 gives 未中), and a negative value hides
     * the label.
     */
    private static void isShowRightView(boolean isNeedPay, int isHit, TextView rightText) {
        if (isNeedPay && isHit > -1) {
            boolean flag = isHit == 1;
            rightText.setText(flag ? "命中" : "未中");
            rightText.setVisibility(View.VISIBLE);
            rightText.setBackgroundResource(flag ? R.color.author_shoot : R.color.author_not_shoot);
        } else {
            rightText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The price view itself is always hidden here; statusView carries the price or 已购买 text
     * instead.
     */
    public static void setPriceView(PayItem payItem, TextView priceView, TextView statusView, int isHit, TextView rightText, TextView buyNumText) {
        if (payItem.isNeedPay()) {
            if (payItem.isBuy()) {
                showTag(true, payItem, statusView, isHit, rightText);
            } else {
                showTag(true, payItem, statusView, isHit, rightText);
            }
            statusView.setEnabled(payItem.isBuy());
        } else {
            showTag(false, payItem, statusView, isHit, rightText);
        }

        priceView.setVisibility(View.INVISIBLE);

        // The buyer count shows when the item needs payment or was already bought, and stays
        // hidden for free items.
        int status = payItem.isNeedPay() || payItem.isBuy() ? View.VISIBLE : View.INVISIBLE;

        buyNumText.setText(String.format("%d人购买", payItem.getBuyNum()));
        buyNumText.setVisibility(status);
    }

    private static void showTag(boolean visibility, PayItem payItem, TextView priceView, int isHit, TextView rightText) {

        // The text is empty when the tag is hidden. Otherwise it is 已购买 if the item was bought,
        // else the price rounded to a whole number, so 30.0 gives 30点券.
        String token = visibility ? payItem.isBuy() ? "已购买" : String.format("%.0f点券", payItem.getPrice()) : "";
        priceView.setText(token);
        priceView.setBackgroundResource(payItem.isBuy() ? R.color.Grey_FF999999 : R.color.colorAccent);
        priceView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        // Passing false means the hit/miss label is set invisible on every call through this path.
        isShowRightView(false, isHit, rightText);
    }

    public static void setPriceView(PayItem payItem, TextView tvPrice, ImageView imageView, TextView buyNumText) {
        Context context = imageView.getContext();

        // 已购买 needs both a purchase and a logged-in user, so a bought item with no current user
        // still shows its price.
        if (payItem.isBuy() && User.getCurrentUser() != null) {
            tvPrice.setText("已购买");
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(String.format("%.0f点券", payItem.getPrice()));
        }
        tvPrice.setEnabled(payItem.isBuy());

        if (payItem.isBuy() && User.getCurrentUser() != null) {
            imageView.setColorFilter(imageView.getContext().getResources().getColor(R.color.has_pay));
        } else {
            imageView.setColorFilter(imageView.getContext().getResources().getColor(R.color.need_pay));
        }

        buyNumText.setText(String.format("%d人购买", payItem.getBuyNum()));

        int status = payItem.isNeedPay() || payItem.isBuy() ? View.VISIBLE : View.INVISIBLE;

        imageView.setVisibility(status);
        // The count text is filled above, but this overload keeps it hidden either way.
        buyNumText.setVisibility(View.INVISIBLE);

        // 根据图标是否显示调整其宽度
        if (status == View.INVISIBLE) {
            // A hidden icon still reserves 33dp of width and a visible one takes 60dp, each
            // converted to pixels for this context.
            imageView.getLayoutParams().width = ScreenUtils.dpToPxInt(context, 33);
        } else {
            imageView.getLayoutParams().width = ScreenUtils.dpToPxInt(context, 60);
        }
    }
}
