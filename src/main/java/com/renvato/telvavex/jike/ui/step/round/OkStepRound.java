/*
 * Completed-step marker: a filled orange circle with a tick bitmap centred on it and a tip string
 * centred beneath. One Paint is used for all of it, so the text is orange too.
 */
package com.renvato.telvavex.jike.ui.step.round;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.renvato.telvavex.jike.R;

/**
 * 中间显示对号图标的步骤点
 *
 */

public class OkStepRound implements StepRound
{
    private static final int COLOR_ORANGE = Color.rgb(247, 167, 31);
    private String mTips;                         //下方文本
    private Paint mStepRoundPaint;
    private Bitmap mOkBitmap;


    public OkStepRound(Context context, String tips)
    {
        mTips = tips;

        mStepRoundPaint = new Paint();
        mStepRoundPaint.setColor(COLOR_ORANGE);
        mStepRoundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mStepRoundPaint.setAntiAlias(true);

        // The bitmap is decoded once per instance and reused on every draw; it is drawn at its own
        // pixel size, not scaled to the radius.
        mOkBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ddxq_tick_icon);
    }

    @Override
    public void draw(Canvas canvas, int draw_start_x, int draw_start_y, int stepRadius, int stepMaxHeight,
            int textSize)
    {
        int cx = draw_start_x + stepRadius;
        int cy = draw_start_y + stepRadius;

        canvas.drawCircle(cx, cy, stepRadius, mStepRoundPaint);

        // Subtracting half the bitmap's width and height centres it on the circle centre.
        int left = cx - mOkBitmap.getWidth() / 2;
        int top = cy - mOkBitmap.getHeight() / 2;
        canvas.drawBitmap(mOkBitmap, left, top, mStepRoundPaint);


        //在底部画提示文字
        Paint.FontMetricsInt fontMetricsInt = mStepRoundPaint.getFontMetricsInt();

        mStepRoundPaint.setTextSize(textSize);
        int middle_x = cx;
        float tipsPaintTextWidth1 = mStepRoundPaint.measureText(mTips);
        float baseLineX = middle_x - tipsPaintTextWidth1 / 2;
        // The baseline is raised by the descent so descenders end at stepMaxHeight, the view's
        // bottom edge.
        float baseLineY = stepMaxHeight - fontMetricsInt.descent;
        canvas.drawText(mTips, baseLineX, baseLineY, mStepRoundPaint);
    }
}
