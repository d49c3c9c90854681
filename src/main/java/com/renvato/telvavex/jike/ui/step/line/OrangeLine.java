/*
 * Connector drawn between two step markers as a horizontal stroke, orange for TYPE_DONE and grey
 * for TYPE_NOT_DONE.
 */
package com.renvato.telvavex.jike.ui.step.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.renvato.telvavex.jike.utils.ScreenUtils;

/**
 * 橙色(已完成)或灰色(未完成)的连线
 *
 */

public class OrangeLine implements StepLine
{
    public static final int TYPE_DONE = 0;
    public static final int TYPE_NOT_DONE = 1;
    private static final int LINE_HEIGHT = 2;               //连线高度2dp
    private static final int COLOR_ORANGE = Color.rgb(247, 167, 31);
    private static final int COLOR_GREY = Color.rgb(220, 220, 220);


    private Paint mPaint;                           //画笔
    /**
     * Stroke width in pixels, converted from 2dp in the constructor.
     */
    private int mLineHeight;                       //连线高度2dp


    public OrangeLine(Context context, int type)
    {
        mLineHeight = ScreenUtils.dpToPxInt(context, LINE_HEIGHT);
        initPaint(type);
    }

    private void initPaint(int type)
    {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(mLineHeight);
        mPaint.setAntiAlias(true);
        // Any other type value leaves the Paint's default colour.
        switch (type)
        {
        case TYPE_DONE:
            mPaint.setColor(COLOR_ORANGE);
            break;
        case TYPE_NOT_DONE:
            mPaint.setColor(COLOR_GREY);
            break;
        default:
            break;
        }
    }

    @Override
    public void draw(Canvas canvas, int draw_start_x, int draw_start_y, int lineLength)
    {
        float start_x = draw_start_x;
        float start_y = draw_start_y;

        float end_x = draw_start_x + lineLength;

        // The stroke is centred on draw_start_y, which is why StepView passes the circle's centre
        // height; it runs lineLength pixels to the right.
        canvas.drawLine(start_x, start_y, end_x, start_y, mPaint);
    }
}
