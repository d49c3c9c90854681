/*
 * Inflates item_guess_content directly into this FrameLayout, then uses ButterKnife to bind its
 * RadiusTextView and arrow ImageView to fields. Callers use the getters to fill in or style those
 * two views. The setters only replace the field references and leave the inflated views in the
 * layout.
 */
package com.renvato.telvavex.jike.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;

public class GuessConfirmItemView extends FrameLayout {
    @BindView(R.id.rt_content)
    RadiusTextView mRtContent;
    @BindView(R.id.iv_arrow_right)
    ImageView mIvArrowRight;

    /**
     * Passing this as root attaches the layout's children to this view. bind must run after
     * inflate, because it looks the ids up in the tree just added.
     */
    private void init(Context context) {
        inflate(context, R.layout.item_guess_content, this);
        ButterKnife.bind(this);
    }

    public GuessConfirmItemView(Context context) {
        super(context);
        init(context);
    }

    public GuessConfirmItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuessConfirmItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RadiusTextView getRtContent() {
        return mRtContent;
    }

    public ImageView getIvArrowRight() {
        return mIvArrowRight;
    }

    /**
     * Changes only the stored reference. The view on screen remains the one inflated in init.
     */
    public void setRtContent(RadiusTextView rtContent) {
        mRtContent = rtContent;
    }

    public void setIvArrowRight(ImageView ivArrowRight) {
        mIvArrowRight = ivArrowRight;
    }

}
