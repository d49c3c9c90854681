/*
 * A compound view that inflates a wallet-info layout into itself and binds its price and title
 * TextViews through ButterKnife, exposing them through getters and setters. Every constructor
 * calls init after super, so the child views exist however the view is created.
 */
package com.renvato.telvavex.jike.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;

public class UserWalletInfoLayout extends LinearLayout {
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    public UserWalletInfoLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        // Inflating with this as root attaches the layout's views as children, so bind can then
        // find tv_price and tv_title beneath this view.
        inflate(context, R.layout.layout_user_wallet_info, this);
        ButterKnife.bind(this);
    }

    public UserWalletInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserWalletInfoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextView getTvPrice() {
        return mTvPrice;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    /**
     * Only reassigns the field; the view in the hierarchy is not replaced.
     */
    public void setTvPrice(TextView mTvPrice) {
        this.mTvPrice = mTvPrice;
    }

    public void setTvTitle(TextView mTvTitle) {
        this.mTvTitle = mTvTitle;
    }
}
