/*
 * Step marker showing a label string inside a circle and a tip string below it. The done flag
 * picks the colour scheme once, at construction: an orange circle with a white label and orange
 * tip, or a grey circle with a black label and tip. Three Paints keep the circle, label and tip
 * colours separate.
 */
package com.renvato.telvavex.jike.ui.step.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class TextStepRound implements StepRound
{
    public static final int TYPE_DONE = 0;
    public static final int TYPE_NOT_DONE = 1;
    private static final int COLOR_ORANGE = Color.rgb(247, 167, 31);
    private static final int COLOR_GREY = Color.rgb(220, 220, 220);

    private String mStep;                          //中心数字
    private String mTips;                          //下方文本
    private int mType;                              //显示类型,TYPE_DONE或TYPE_NOT_DONE

    private Paint mStepRoundPaint;
    private Paint mStepTextPaint;
    private Paint mTipsPaint;

    public TextStepRound(Context context, String step, String tips, boolean isDone)
    {

        mStep = step;
        mTips = tips;
        // This constructor only ever yields TYPE_DONE or TYPE_NOT_DONE, so the switch's default
        // branch is not reached from here.
        mType = isDone ? TYPE_DONE : TYPE_NOT_DONE;


        initPaint(mType);
    }

    private void initPaint(int type)
    {
        mStepRoundPaint = new Paint();
        mStepRoundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mStepRoundPaint.setAntiAlias(true);

        mStepTextPaint = new Paint();
        mStepTextPaint.setStyle(Paint.Style.FILL);
        mStepTextPaint.setAntiAlias(true);

        mTipsPaint = new Paint();
        mTipsPaint.setStyle(Paint.Style.FILL);
        mTipsPaint.setAntiAlias(true);

        switch (type)
        {
        case TYPE_DONE:
            mStepRoundPaint.setColor(COLOR_ORANGE);
            mStepTextPaint.setColor(Color.WHITE);
            mTipsPaint.setColor(COLOR_ORANGE);
            break;
        case TYPE_NOT_DONE:
            mStepRoundPaint.setColor(COLOR_GREY);
            mStepTextPaint.setColor(Color.BLACK);
            mTipsPaint.setColor(Color.BLACK);
            break;
        default:
            break;
        }
    }

    @Override
    public void draw(Canvas canvas, int draw_start_x, int draw_start_y, int stepRadius, int stepMaxHeight,
            int textSize)
    {
        //首先画出大圆
        int rb = draw_start_y + stepRadius;
        // rc and rb are the circle centre; the marker occupies a square of side 2*stepRadius
        // starting at the given point.
        int rc = draw_start_x + stepRadius;

        canvas.drawCircle(rc, rb, stepRadius, mStepRoundPaint);

        //画出中间的数字
        mStepTextPaint.setTextSize(textSize);
        int middle_x = draw_start_x + stepRadius;
        float stepPaintTextWidth = mStepTextPaint.measureText(mStep);
        Paint.FontMetricsInt stepPaintFontMetricsInt = mStepTextPaint.getFontMetricsInt();

        float y0 = draw_start_y + stepRadius;
        // Centres the label vertically as baseline = centre + (descent - ascent)/2 - descent, with
        // integer division; e.g. ascent -11 and descent 3 give centre + 4.
        float baseLine = y0 + (stepPaintFontMetricsInt.descent - stepPaintFontMetricsInt.ascent) / 2 - stepPaintFontMetricsInt.descent;

        canvas.drawText(mStep, middle_x - stepPaintTextWidth / 2, baseLine, mStepTextPaint);


        //在底部画提示文字
        mTipsPaint.setTextSize(textSize);
        float tipsPaintTextWidth1 = mTipsPaint.measureText(mTips);
        // The tip is centred on the circle's x, so a tip wider than the diameter extends past the
        // marker's square on both sides.
        float baseLineX = middle_x - tipsPaintTextWidth1 / 2;
        Paint.FontMetricsInt tipsPaintFontMetricsInt1 = mTipsPaint.getFontMetricsInt();

        // A baseline of stepMaxHeight minus the descent keeps the tip's descenders on the view's
        // bottom edge.
        canvas.drawText(mTips,
                baseLineX,
                stepMaxHeight - tipsPaintFontMetricsInt1.descent
                ,
                mTipsPaint);
    }
}
