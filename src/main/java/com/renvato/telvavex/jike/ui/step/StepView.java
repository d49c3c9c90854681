/*
 * Custom view that draws a horizontal row of step markers joined by connector lines. It measures
 * itself from the marker count and dimensions. onDraw then lays markers and lines out left to
 * right and hands the painting to each StepRound and StepLine. The dimension fields start from
 * dp/sp defaults converted to pixels in init, and measuring, drawing and width capping all share
 * them. setData must supply exactly one more marker than lines, because line i is drawn in the gap
 * after marker i.
 */
package com.renvato.telvavex.jike.ui.step;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.renvato.telvavex.jike.ui.step.line.StepLine;
import com.renvato.telvavex.jike.ui.step.round.StepRound;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class StepView extends View
{
    /**
     * Defaults are in dp, with the text size in sp; init converts each one to pixels once per
     * construction.
     */
    private static final int DEFAULT_STEP_RADIUS = 12;          //步骤半径
    private static final float DEFAULT_PADDING = 10.5F;         //整个控件内步骤的左右两边Padding
    private static final int DEFAULT_MARGIN = 13;               //步骤下方文字距离底部的Margin
    private static final int DEFAULT_TEXT_SIZE = 12;            //文字大小
    private static final int DEFAULT_LINE_LENGTH = 94;          //连接线长度

    private int mStepRadius;
    private int mPadding;
    private int mMargin;
    private int mTextSize;
    private int mLineLength;

    private List<StepRound> mStepRoundList = new ArrayList<>();
    private List<StepLine> mStepLineList = new ArrayList<>();

    private int mWidth;
    private int mHeight;            //本控件的高
    /**
     * Marker count used by resetMaxWidth to compute the width cap.
     */
    private int mMaxSize = 3;       //默认最大显示3个
    /**
     * Width cap that fixMaxWidth compares against; it stays zero until resetMaxWidth is called.
     */
    private int mMaxWidth;

    public StepView(Context context)
    {
        super(context);

        init(context);
    }

    public StepView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        init(context);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * All three constructors funnel here, so the fields hold pixels whichever constructor is used.
     */
    private void init(Context context)
    {
        mStepRadius = ScreenUtils.dpToPxInt(context,DEFAULT_STEP_RADIUS);
        mPadding = ScreenUtils.dpToPxInt(context, DEFAULT_PADDING);
        mMargin = ScreenUtils.dpToPxInt(context, DEFAULT_MARGIN);
        mTextSize = ScreenUtils.sp2px(context, DEFAULT_TEXT_SIZE);
        mLineLength = ScreenUtils.dpToPxInt(context, DEFAULT_LINE_LENGTH);
    }


    //计算高度
    private int measureHeight(int heightSpec)
    {
        int result;
        int heightSpecMode = MeasureSpec.getMode(heightSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY)
        {
            result = MeasureSpec.getSize(heightSpec);
        }
        else
        {
            // Wrap-content height is circle diameter plus gap plus one line of tip text, e.g.
            // radius 12, margin 13 and text 12 px give 49 plus vertical padding.
            result = mStepRadius * 2 + mMargin + mTextSize;
            result += getPaddingTop() + getPaddingBottom();
        }

        return result;
    }


    //计算宽度
    private int measureWidth(int widthSpec)
    {
        int result;
        int widthSpecMode = MeasureSpec.getMode(widthSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY)       //EXACTLY对应match_parent或具体数值
        {
            result = MeasureSpec.getSize(widthSpec);
        }

        //否则按步骤和连线计算所需宽度
        else
        {
            result = mStepRoundList.size() * mStepRadius * 2
                    + Math.max(0, mStepRoundList.size() - 1) * mLineLength + mPadding * 2;
            result += getPaddingLeft() + getPaddingRight();
        }

        return result;
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Markers start at the inner padding with their top at y 0; lines start one diameter
        // further right and at radius height, the circle's vertical centre.
        int draw_start_x = mPadding;
        int draw_start_y = 0;

        drawStep(canvas, draw_start_x, draw_start_y, mStepRadius);

        draw_start_x = draw_start_x + mStepRadius * 2;
        draw_start_y += mStepRadius;

        drawLine(canvas, draw_start_x, draw_start_y, mLineLength);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        // mHeight is passed to each marker as the bottom edge for its tip text baseline.
        mHeight = h;

    }


    private void drawStep(Canvas canvas, int draw_start_x, int draw_start_y, int stepRadius)
    {
        for (int i = 0; i < mStepRoundList.size(); i++)
        {
            int x = draw_start_x + mStepRadius * i * 2 + mLineLength * i;
            int y = draw_start_y;
            StepRound step = mStepRoundList.get(i);
            step.draw(canvas, x, y, stepRadius, mHeight, mTextSize);
        }
    }

    private void drawLine(Canvas canvas, int draw_start_x, int draw_start_y, int lineLength)
    {
        for (int i = 0; i < mStepLineList.size(); i++)
        {
            int x = draw_start_x + mStepRadius * i * 2 + mLineLength * i;
            int y = draw_start_y;
            mStepLineList.get(i).draw(canvas, x, y, lineLength);
        }

    }

    /**
     * When the view is wider than the cap, this shrinks every dimension by mMaxWidth/viewWidth and
     * returns true. Compound assignment truncates to int, so ratio 0.5 turns radius 12 into 6 and
     * margin 13 into 6.
     */
    private boolean fixMaxWidth(int viewWidth)
    {
        if (viewWidth > mMaxWidth)
        {
            float specRatio = mMaxWidth / (float) viewWidth;        //需要缩放的比例

            mPadding *= specRatio;
            mStepRadius *= specRatio;
            mLineLength *= specRatio;
            mMargin *= specRatio;
            mTextSize *= specRatio;

            return true;
        }
        else return false;
    }

    public void setData(List<StepRound> stepRoundList, List<StepLine> stepLineList)
    {
        // Null lists are ignored and the previous data stays. The lists are stored by reference,
        // so later changes to them show on the next draw.
        if (stepRoundList == null || stepLineList == null) return;

        int nodeSize = stepRoundList.size();
        int lineSize = stepLineList.size();
        if (nodeSize - lineSize != 1)
        {
            throw new InvalidParameterException("步点个数必须比连线个数多一个");
        }

        mStepRoundList = stepRoundList;
        mStepLineList = stepLineList;

        // Width depends on the marker count, so a new layout pass is needed.
        requestLayout();
    }

    /**
     * These setters only store pixel values and request neither layout nor redraw, so they take
     * effect on the next measure or draw pass.
     */
    public void setMargin(int margin)
    {
        mMargin = margin;
    }

    public void setPadding(int padding)
    {
        mPadding = padding;
    }

    public void setStepRadius(int stepRadius)
    {
        mStepRadius = stepRadius;
    }

    public void setTextSize(int textSize)
    {
        mTextSize = textSize;
    }


    public void setLineLength(int lineLength)
    {
        mLineLength = lineLength;
    }

    public void setMaxSize(int maxSize)
    {
        mMaxSize = maxSize;
    }

    public void resetMaxWidth()
    {
        // Same content-width formula as measureWidth, but for mMaxSize markers and without view
        // padding; it reads the current dimensions, so call it after any setters.
        mMaxWidth = mPadding * 2 + mStepRadius * 2 * mMaxSize + mLineLength * (mMaxSize - 1);
    }
}
