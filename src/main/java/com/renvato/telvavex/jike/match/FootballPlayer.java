/*
 * A 22dp square player marker with centered white 14sp text and a home or away background. A
 * RelativeLayout parent positions it by its margins. The margin setters cast the layout params
 * that the two-argument constructor installs.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

public class FootballPlayer extends TextView{

    boolean home;

    public FootballPlayer(Context context) {
        super(context);
    }

    public FootballPlayer(Context context, boolean home) {
        super(context);
        this.home = home;
        // The margin setters below cast these RelativeLayout params, so markers meant for
        // positioning are created through this constructor.
        setLayoutParams(new RelativeLayout.LayoutParams(dpToPx(22), dpToPx(22)));
        if (home) {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_position_player_home));
        }else {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_position_player_away));
        }
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(0xffffffff);
    }

    public int dpToPx(int dp) {
        // Scales by the horizontal physical dpi over 160 rather than by the display density, so on
        // a 320 xdpi screen 22dp gives 44 px.
        return Math.round(dp * (getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public void setLeftAndTopMargin(int left, int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        setLayoutParams(params);
    }

    /**
     * Aligns the marker to the parent's right edge and uses the first argument as the right
     * margin, so the offset is measured from the right side.
     */
    public void setRightAndTopMargin(int left, int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = left;
        params.topMargin = top;
        setLayoutParams(params);
    }
}
