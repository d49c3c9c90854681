/*
 * Lays out home and away player markers on a pitch-shaped area from lineup data. onMeasure sets
 * the height from the width using the pitch drawable's aspect ratio. setData uses that measured
 * size to compute a grid of seven depth columns per half, from goalkeeper to attacker, and five
 * lanes. Home starters are placed from the left edge. Away starters are placed from the right edge
 * with mirrored lanes. setData depends on mWidth and mHeight, so it must run after measurement.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.result.LineupResult;
import com.telvavex.telvavex_android_framework.ui.RadiusTextView;

public class FootballPosition extends RelativeLayout{

    /**
     * Marker size plus a gap, computed from the display metrics while the view is being
     * constructed.
     */
    public final int MARGIN_RIGHT = dpToPx(5) + dpToPx(22);
    public final int MARGIN_TOP = dpToPx(10) + dpToPx(22);

    private Paint mPaint;
    private Drawable mBackground;
    private int mWidth;
    private int mHeight;
    Context context;
    private Bitmap mBitmap;

    public FootballPosition(Context context) {
        this(context,null);
    }

    public FootballPosition(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mBackground = this.context.getResources().getDrawable(R.drawable.bg_court);
        mPaint = new Paint();
    }

    public int dpToPx(int dp) {
        return Math.round(dp * (getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Keeps the drawable's aspect ratio: a 1080 px width with a 600x400 drawable gives a 720
        // px height.
        mHeight = mWidth * mBackground.getIntrinsicHeight() / mBackground.getIntrinsicWidth();
        setMeasuredDimension(mWidth, mHeight);
    }

    public void setData(LineupResult.LineupsInfo h, LineupResult.LineupsInfo a){
        // Top margin that centers a marker vertically; lane offsets are added to it below.
        int top = mHeight/2-dpToPx(22)/2;
        // Vertical step between five lanes. It is the free height left after two marker margins
        // and five markers, split into four gaps, plus one marker height. With height 720 and a 44
        // px marker: (720-88-220)/4+44 = 103+44 = 147.
        int interval = (mHeight-dpToPx(22)*2-dpToPx(22)*5)/(5-1)+dpToPx(22);
        // Horizontal step for seven columns in half the width, with an 11dp reserve. With width
        // 1080, a 44 px marker and 22 px for 11dp: (540-308-22)/6+44 = 35+44 = 79.
        int width = (mWidth/2-dpToPx(22)*7-dpToPx(11))/(7-1)+dpToPx(22);
        for (int i = 0; i < h.lineups.size(); i++) {
            LineupResult.Player player = h.lineups.get(i);
            if("lineups_bench".equals(player.eventType)){
                //未首发
                continue;
            }
            if(TextUtils.isEmpty(player.positionX)){
                continue;
            }

            FootballPlayer f = new FootballPlayer(getContext(),true);//增加一个球员
            // The column index times the step, pulled back by a fraction of a step that depends on
            // the position. For AM with step 79: 5*79 - (int)(0.3*79) = 395-23 = 372.
            int left = getPositionIndex(player.positionX)*width - (int)(getOfferX(player.positionX)*width);
            // Lane 2 is the centre, so t runs from -2 to 2 and moves the marker up or down from
            // the centered top.
            int t = getLaneIndex(player.positionY)-2;//球员横向位置减去 2
            f.setLeftAndTopMargin(left,top+interval*t);
            f.setText(player.shirtnumber);
            addView(f);
        }

        for (int i = 0; i < a.lineups.size(); i++) {
            LineupResult.Player player = a.lineups.get(i);

            if("lineups_bench".equals(player.eventType)){
                //未首发
                continue;
            }
            if(TextUtils.isEmpty(player.positionX)){
                continue;
            }

            FootballPlayer f = new FootballPlayer(getContext(),false);//增加一个球员
            int left = getPositionIndex(player.positionX) * width - (int)(getOfferX(player.positionX)*width);
            // Away lanes are mirrored (L becomes index 4), so an away lane code lands on the
            // opposite vertical side from the same home code.
            int t = mirrorIndex(getLaneIndex(player.positionY))-2;//球员横向位置镜像对称减去 2
            f.setRightAndTopMargin(left,top+interval*t);
            f.setText(player.shirtnumber);
            addView(f);
        }
    }

    /**
     * Fraction of a column step to pull a marker back by; unknown codes give 0.
     */
    private double getOfferX(String positionX){
        switch (positionX){
            case "GK":{
                return 0;
            }
            case "D1":{
                return 0;
            }
            case "D2":{
                return 0.1;
            }
            case "DM":{
                return 0.1;
            }
            case "M":{
                return 0.1;
            }
            case "AM":{
                return 0.3;
            }
            case "A":{
                return 0;
            }
        }
        return 0;
    }


    /**
     * Maps a position code to its depth column, from 0 for GK to 6 for A. Unknown codes fall back
     * to column 0.
     */
    int getPositionIndex(String positionX){
        switch (positionX){
            case "GK":{
                return 0;
            }
            case "D1":{
                return 1;
            }
            case "D2":{
                return 2;
            }
            case "DM":{
                return 3;
            }
            case "M":{
                return 4;
            }
            case "AM":{
                return 5;
            }
            case "A":{
                return 6;
            }
        }
        return 0;
    }

    /**
     * Maps the lane codes L, CL, C, CR and R to 0 through 4. Unknown codes count as 0, the same as
     * L.
     */
    int getLaneIndex(String positionY){
        switch (positionY){
            case "L":{
                //左
                return 0;
            }
            case "CL":{
                //左
                return 1;
            }
            case "C":{
                return 2;
            }
            case "CR":{
                //右
                return 3;
            }
            case "R":{
                //右
                return 4;
            }
        }
        return 0;
    }

    /**
     * 计算出镜像球员的 横向位置
     * @param i
     * @return
     */
    int mirrorIndex(int i){
        return 4-i;
    }

    public void changePosition(RadiusTextView f1){
        LayoutParams params = (LayoutParams) f1.getLayoutParams();
        // Places the view 31dp above the bottom edge. It uses the measured height, so it needs a
        // prior measure pass and RelativeLayout params on the view.
        params.topMargin = mHeight - dpToPx(31);
        f1.setLayoutParams(params);
    }
}
