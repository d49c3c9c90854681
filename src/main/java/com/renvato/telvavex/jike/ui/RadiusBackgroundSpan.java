/*
 * Replaces a text range with a rounded rectangle in a given color and draws a supplied string in
 * white on top, centered vertically in the line. getSize sets the paint's text size and stores the
 * width in mSize, and draw sizes the rectangle from it, so getSize must run first.
 */
package com.renvato.telvavex.jike.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.renvato.telvavex.jike.utils.ScreenUtils;

public class RadiusBackgroundSpan extends ReplacementSpan {
    private Context mContext;
    private int mColor;//背景颜色
    private int mSize;//文字宽度
    private int mRadius = 0;//背景圆角
    private String mDrawString="";//绘制文字

    public RadiusBackgroundSpan(Context context, int color, int radius, String drawString) {
        super();
        mContext = context;
        mColor = color;
        mRadius = radius;
        mDrawString = drawString;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //颜色
        int color1 = paint.getColor();
        //绘制圆角矩形
        paint.setColor(mColor);
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        // The rectangle is inset 5px from the line's top and bottom and runs 5px past the measured
        // width.
        RectF oval2 = new RectF(x, top + 5, x + mSize + 5, bottom - 5);// 设置个新的长方形
        canvas.drawRoundRect(oval2, mRadius, mRadius, paint);//第二个参数是x半径，第三个参数是y半径


        //绘制文字
        paint.setColor(Color.parseColor("#FFFFFF"));
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Moves the baseline so the text's middle meets the line's middle; e.g. y=40, ascent=-30,
        // descent=8, top=0, bottom=50 gives 40-(29-25)=36.
        int offset = y - ((y + metrics.descent + y + metrics.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(" " + mDrawString +" ", x, offset, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metrics) {
        paint.setTextSize(ScreenUtils.sp2px(mContext, 12.0F));//paint的文字大小必须和draw里的一致，否则绘制的背景将太小或太大

        mSize = (int) (paint.measureText(mDrawString) + mRadius * 2);
        return mSize;
    }
}
