/*
 * Draws one horizontal bar split into win, draw and loss segments in proportion to a
 * MatchHistoryResult's counts, then labels each non-zero segment in white. setResult stores the
 * counts and invalidates, and the drawing happens in the next onDraw. Until a result with a
 * non-zero total is set, nothing is drawn beyond the base View.
 */
package com.renvato.telvavex.jike.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.utils.ScreenUtils;

public class ResultBarChart extends View {
    private MatchHistoryResult result;
    private Paint mPaint;

    public ResultBarChart(Context context) {
        super(context);
        init();
    }

    public ResultBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ResultBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also prevents dividing by zero in the percentages below.
        if (result == null || result.getTotal() == 0) return;

        int drawableWidth = (getWidth() - getPaddingLeft() - getPaddingRight());
        int drawableHeight = (getHeight() - getPaddingTop() - getPaddingBottom());
        int sum = result.getTotal();
        // Multiplying by 1f forces float division: 3 wins out of 10 gives 0.3, not 0.
        float winPercent = result.winNum * 1f / sum;
        float drawPercent = result.drawNum * 1f / sum;

        mPaint.setStyle(Paint.Style.FILL);
        float left = getPaddingLeft();
        int top = getPaddingTop();
        float right;
        int bottom = top + drawableHeight;
        //画胜的
        mPaint.setColor(getResources().getColor(R.color.vs_history_win));
        // Segments run left to right, each starting at the previous right edge. With width 200 and
        // 3 wins, 2 draws and 5 losses, win spans 0–60, draw 60–100 and loss 100–200, all offset
        // by the left padding.
        right = left + winPercent * drawableWidth;
        canvas.drawRect(left, top, right, bottom, mPaint);

        //画平
        left = right;
        mPaint.setColor(getResources().getColor(R.color.vs_history_draw));
        right = right + drawPercent * drawableWidth;
        canvas.drawRect(left, top, right, bottom, mPaint);

        //画负
        left = right;
        mPaint.setColor(getResources().getColor(R.color.bar_lose));
        // The loss segment runs to the content's right edge rather than adding its own percentage,
        // so float rounding in the first two segments cannot leave a gap.
        right = getPaddingLeft() + drawableWidth;
        canvas.drawRect(left, top, right, bottom, mPaint);

        //画文字
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bar_chart_size));

        Paint.FontMetricsInt metricsInt = mPaint.getFontMetricsInt();
        // Font-metric top is negative and bottom is positive, so (height - bottom - top) / 2 puts
        // the middle of the glyph box at the middle of the content area.
        int textY = (drawableHeight - metricsInt.bottom - metricsInt.top) / 2 + getPaddingTop();
        float padding = ScreenUtils.dpToPx(getContext(), 8f);

        mPaint.setTextAlign(Paint.Align.LEFT);
        left = getPaddingLeft();
        // The win and draw labels are left-aligned, 8dp in from the start of their segment; the
        // draw label starts where the win segment ends.
        if (result.winNum > 0) {

            canvas.drawText(result.winNum + "胜", left + padding, textY, mPaint);
        }
        left += winPercent * drawableWidth;
        if (result.drawNum > 0) {
            canvas.drawText(result.drawNum + "平", left + padding, textY, mPaint);
        }

        // The loss label is right-aligned, 8dp in from the bar's right end.
        if (result.loseNum > 0) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(result.loseNum + "负", right - padding, textY, mPaint);
        }
    }

    /**
     * 对外接口
     */
    public void setResult(MatchHistoryResult result) {
        this.result = result;
        invalidate();
    }

    public static class MatchHistoryResult {
        public int winNum, loseNum, drawNum;

        public MatchHistoryResult() {
        }

        /**
         * onDraw divides by this sum to get each segment's share.
         */
        public int getTotal() {
            return winNum + loseNum + drawNum;
        }

        @Override
        public String toString() {
            return "MatchHistoryResult{" +
                    "winNum=" + winNum +
                    ", loseNum=" + loseNum +
                    ", drawNum=" + drawNum +
                    '}';
        }
    }
}
