/*
 * A clickable follow toggle made of an icon and a label inflated from a layout, with both children
 * bound by ButterKnife during construction. changeStyle switches text, text colour, icon and
 * background between the followed and not-followed looks. It keeps no state, so the caller decides
 * which look applies. Each lifted touch is reported to the single registered listener, which
 * FollowHandler uses to send the follow request.
 */
package com.renvato.telvavex.jike.ui.follow;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;

public class FollowButton extends LinearLayout {

    @BindView(R.id.iv_follow)
    ImageView ivFollow;

    @BindView(R.id.tv_follow)
    TextView tvFollow;
    OnFollowClickListener onFollowClickListener;

    public FollowButton(Context context) {
        super(context);
        init(context);
    }

    public FollowButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FollowButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors; inflating must come before bind, because binding looks up
     * iv_follow and tv_follow among the inflated children.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_follow_button, this);
        ButterKnife.bind(this);
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so the rest of the
        // gesture, including the ACTION_UP that fires the listener, is delivered here.
        setClickable(true);
    }

    /**
     * true gives grey "已关注" text with a tick icon on a grey stroked background; false gives white
     * "关注" text with a plus icon.
     */
    public void changeStyle(boolean isFollowed) {
        tvFollow.setText(isFollowed ? "已关注" : "关注");
        tvFollow.setTextColor(Color.parseColor(isFollowed ? "#999999" : "#FFFFFF"));
        ivFollow.setImageResource(isFollowed ? R.mipmap.zjxq_icon_tick_hs : R.mipmap.zjxq_fl_plus_icon);
        setBackgroundResource(isFollowed ? R.drawable.bg_stroke_grey_radius_8 : R.drawable.bg_home_follow);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires the listener when the finger lifts, not on the other MotionEvents delivered here
        // (down, move) nor on a touch its parent takes over for a scroll. Default touch handling
        // still runs afterwards.
        if (onFollowClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            onFollowClickListener.onFollowClick(this);
        }
        return super.onTouchEvent(event);
    }

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public interface OnFollowClickListener {
        void onFollowClick(FollowButton button);
    }
}
