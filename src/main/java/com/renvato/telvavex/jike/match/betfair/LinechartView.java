/*
 * Draws three curves from a list of PointEntity values (win, lose and flat) over a seven-line grid
 * with symmetric Y labels, plus a vertical marker the user drags to pick a point. Callers register
 * an OnDataChangListener, then pass data with setmPointentities, and may change the hour window
 * with setmTimeModel. The first setter calls the listener directly and the second makes the next
 * onDraw call it, so the listener must be set first. onDraw rescales YScaleMax from the data, then
 * draws grid, labels, curves and marker, leaving timeSpan set for setPosition. Touches move the
 * marker through setPosition, which reports the chosen point and its formatted time.
 */
package com.renvato.telvavex.jike.match.betfair;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renvato.telvavex.jike.R;
import com.telvavex.telvavex_android_framework.network.Entity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * @des 自定义曲线图
 */
public class LinechartView extends View {
    /**
     * The point most recently chosen by setmPointentities or setPosition; setPosition reports it
     * to the listener.
     */
    private PointEntity mPointEntity;
    private Paint mBgLinePaint;
    private Paint mTextPaint;
    private Paint mLineChartPaint;
    private Paint mHighLightPaint;
    private Canvas mCanvas;
    private int mBgLineColor;
    private int mTextColor = Color.parseColor("#999999");
    private int mHighLightColor;
    /**
     * Number of horizontal grid lines; 7 lines give 6 equal bands, the middle line stands for
     * zero, and drawYScale steps its labels by a third of YScaleMax.
     */
    private int mBgLineSize = 7;
    /**
     * Number of hour-range labels drawXScale places along the bottom.
     */
    private int XScaleSize = 4;
    private List<PointEntity> mPointentities = null;
    private int mChartLineColor;
    private int mTextSize;
    private static final int DEFAULT_TEXT_SIZE = 10;
    private static final int DEFAULT_PADDINGTEXT_LINE = 33;
    private static final int DEFAULT_PADDING_LINE_XSCALE = 25;
    private static final int DEFAULT_PADDING_RIGHT = 30;
    private static final int DEFAULT_PADDINGTOP = 24;
    private static final int DEFAULT_PADDINGBOTTOM = 15;
    private static final String DEFAULT_STRING_XSCALE = "48-46(小时)";
    private static final int DEFAULT_POSITION_CHANGE = 0;
    private static final int DEFAULT_BGLINECOLOR = Color.GRAY;
    private static final int DEFAULT_CHARTLINECOLOR = Color.RED;
    private static final int DEFAULT_HIGHLIGHTCOLOR = Color.BLACK;
    private int XScaleMax = 7;
    /**
     * Half the Y range in data units, also measured as text to size the left margin; the starting
     * -200 stays until getYScale runs on non-null data.
     */
    private int YScaleMax = -200;
    /**
     * X pixel of the highlight marker; set to the chart's right edge on measure and after a
     * time-model change, and moved by setPosition.
     */
    private float mPosition;
    /**
     * Set by setmTimeModel and cleared by the next onDraw, which then moves the marker back to the
     * right edge and reports point 0.
     */
    private boolean isDataLineChange = false;
    /**
     * Window lengths in hours for mTimeModel; drawChartLinew turns them into seconds by
     * multiplying by 3600.
     */
    public static final int DEFAULT_TIME_TWELVE = 6;
    public static final int DEFAULT_TIME_TWENTYFORR = 12;
    public static final int DEFAULT_TIME_FORTYEIGHT = 24;
    private int mTimeModel;
    private OnDataChangListener mDataChangListener;

    private void drawBgLine(Canvas canvas) {
        float height = getChartHight() / (mBgLineSize - 1);
        for (int i = 0; i < mBgLineSize; i++) {
            // The left margin depends on the text width of YScaleMax, which onDraw recomputes
            // from the current data before this runs.
            canvas.drawLine(
                    getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE,
                    getPaddingTop() + (height * i) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP,
                    getMeasuredWidth() - getPaddingRight(),
                    getPaddingTop() + (height * i) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP,
                    mBgLinePaint);

        }
    }

    /**
     * Seconds mapped onto the full chart width; written by drawChartLinew and read by setPosition,
     * so touch hit-testing uses the span of the latest draw.
     */
    float timeSpan = 0;

    private void drawChartLinew(Canvas canvas, List<PointEntity> points) {
        if (points != null) {
            drawYScale(canvas);
            Path path = new Path();
            // Starts at the full window, then becomes one more than the gap to point 0 of the last
            // point in list order whose gap is under the window, so the plotted points fill the
            // width. Example: mTimeModel 6 gives 21600; gaps of 0, 3600 and 7200 seconds leave
            // timeSpan at 7201.
            timeSpan = mTimeModel * 60 * 60;
            for (int i = 1; i < points.size(); i++) {
                // Long integer division, so any gap below the window, negative ones included,
                // gives a quotient under 1 and passes.
                if ((points.get(0).getTime() - points.get(i).getTime()) / (mTimeModel * 60 * 60) < 1) {
                    timeSpan = (float) (points.get(0).getTime() - points.get(i).getTime() + 1);
                }
            }
            // Each series draws with its own fixed color set just before its path, replacing the
            // color initPaint gave this paint.
            mLineChartPaint.setColor(Color.parseColor("#D74F42"));
            // Point 0 sits on the right edge; Y maps value v to the middle line minus v /
            // YScaleMax of half the chart height, so +YScaleMax lands on the top grid line and
            // -YScaleMax on the bottom one. The text-height and DEFAULT_PADDINGTOP terms match
            // drawBgLine's offsets, keeping curves on the grid.
            path.moveTo(getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + getChartWidth(),
                    getPaddingTop() + getChartHight() / 2 - points.get(0).getWin() / YScaleMax * (getChartHight() / 2)
                            - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);

            for (int i = 1; i < points.size(); i++) {
                // Float division here; only points whose gap is under timeSpan are joined, each
                // placed gap / timeSpan of the chart width left of the right edge. With timeSpan
                // 7201 and width 600, a 3600-second gap lands about 300 px left of the edge.
                if ((points.get(0).getTime() - points.get(i).getTime()) / timeSpan < 1) {
                    path.lineTo(
                            getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + getChartWidth() - (points.get(0).getTime() - points.get(i).getTime()) / timeSpan * getChartWidth(),
                            (getPaddingTop() + getChartHight() / 2 - points.get(i).getWin() / YScaleMax * (getChartHight() / 2) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP));
                }

            }
            canvas.drawPath(path, mLineChartPaint);

            // Clears the win segments so the next drawPath does not repaint them in the lose
            // color.
            path.reset();
            mLineChartPaint.setColor(Color.parseColor("#12A330"));
            path.moveTo(getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + getChartWidth(),
                    getPaddingTop() + getChartHight() / 2 - points.get(0).getLose() / YScaleMax * (getChartHight() / 2)
                            - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);

            for (int i = 1; i < points.size(); i++) {
                if ((points.get(0).getTime() - points.get(i).getTime()) / timeSpan < 1) {
                    path.lineTo(
                            getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + getChartWidth() - (points.get(0).getTime() - points.get(i).getTime()) / timeSpan * getChartWidth(),
                            getPaddingTop() + getChartHight() / 2 - points.get(i).getLose() / YScaleMax * (getChartHight() / 2) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);
                }
            }
            canvas.drawPath(path, mLineChartPaint);
            path.reset();
            mLineChartPaint.setColor(Color.parseColor("#ED9F00"));
            path.moveTo(
                    getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + getChartWidth(),
                    getPaddingTop() + getChartHight() / 2 - points.get(0).getFlat() / YScaleMax * (getChartHight() / 2) - getTextHeight(YScaleMax + "-", mTextPaint) / 2 + DEFAULT_PADDINGTOP);

            for (int i = 1; i < points.size(); i++) {
                if ((points.get(0).getTime() - points.get(i).getTime()) / timeSpan < 1) {
                    path.lineTo(
                            getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + getChartWidth() - (points.get(0).getTime() - points.get(i).getTime()) / timeSpan * getChartWidth(),
                            getPaddingTop() + getChartHight() / 2 - points.get(i).getFlat() / YScaleMax * (getChartHight() / 2) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);
                }
            }
            canvas.drawPath(path, mLineChartPaint);

        }
        // The marker's base sits on the bottom grid line, and it is drawn even when there is no
        // data.
        float height = getChartHight() / (mBgLineSize - 1);
        drawHightLine(canvas, getPaddingTop() + (height * (mBgLineSize - 1)) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);

    }

    private void drawHightLine(Canvas canvas, float axisZeroY) {
        // The dot and vertical line need FILL; the outer ring is drawn after switching to STROKE,
        // so this order gives a solid dot inside a hollow ring. Radii 8 and 23 are in pixels.
        mHighLightPaint.setColor(Color.parseColor("#333333"));
        mHighLightPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mPosition, axisZeroY, 8, mHighLightPaint);
        // Spans from the bottom grid line up by the chart height, which reaches the top grid line.
        canvas.drawLine(mPosition, axisZeroY - getChartHight(), mPosition, axisZeroY, mHighLightPaint);
        mHighLightPaint.setStyle(Paint.Style.STROKE);
        mHighLightPaint.setColor(Color.parseColor("#696969"));
        canvas.drawCircle(mPosition, axisZeroY, 23, mHighLightPaint);
    }

    private void drawXScale(Canvas canvas) {
        float width = getChartWidth() / (XScaleSize - 1);
        float height = getChartHight() / (mBgLineSize - 1);
        // Each label covers one quarter of mTimeModel in hours, using integer division. Example
        // with 24: labels read 24-19, 18-13, 12-7 and 6-1; the first is left-aligned at the
        // chart's left edge.
        canvas.drawText((mTimeModel - (XScaleSize - 1) * 0) + "-" + (mTimeModel - 1 * mTimeModel / XScaleSize + 1) + "(小时)",
                getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + 0 * width,
                getPaddingTop() + (height * (mBgLineSize - 1)) + DEFAULT_PADDINGTOP + DEFAULT_PADDING_LINE_XSCALE + getTextHeight(DEFAULT_STRING_XSCALE, mTextPaint), mTextPaint);

        for (int i = 1; i < XScaleSize - 1; i++) {
            // Middle labels are centred on their tick by half the width of DEFAULT_STRING_XSCALE,
            // not of the label drawn.
            canvas.drawText((mTimeModel - i * mTimeModel / XScaleSize) + "-" + (mTimeModel - (i + 1) * mTimeModel / XScaleSize + 1) + "(小时)",
                    getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + i * width - getTextWidth(DEFAULT_STRING_XSCALE, mTextPaint) / 2,
                    getPaddingTop() + (height * (mBgLineSize - 1)) + DEFAULT_PADDINGTOP + DEFAULT_PADDING_LINE_XSCALE + getTextHeight(DEFAULT_STRING_XSCALE, mTextPaint), mTextPaint);
        }

        // The last label is right-aligned to the chart's right edge using the same fixed width.
        canvas.drawText((mTimeModel - (XScaleSize - 1) * mTimeModel / XScaleSize) + "-" + (mTimeModel - (XScaleSize) * mTimeModel / XScaleSize + 1) + "(小时)",
                getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + (XScaleSize - 1) * width - getTextWidth(DEFAULT_STRING_XSCALE, mTextPaint),
                getPaddingTop() + (height * (mBgLineSize - 1)) + DEFAULT_PADDINGTOP + DEFAULT_PADDING_LINE_XSCALE + getTextHeight(DEFAULT_STRING_XSCALE, mTextPaint), mTextPaint);
    }

    private void drawYScale(Canvas canvas) {
        // onDraw has already recomputed YScaleMax from the current data.
        int max = YScaleMax;
        float height = getChartHight() / (mBgLineSize - 1);
        for (int i = 0; i < mBgLineSize; i++) {
            // Labels step down by max / 3, from max on the top line to -max on the bottom; with
            // max 30 they read 30, 20, 10, 0, -10, -20, -30. The baseline omits the
            // half-text-height shift the grid lines use, so each label sits roughly centred on its
            // line.
            canvas.drawText(max - i * (max / ((mBgLineSize - 1) / 2)) + "", getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint), getPaddingTop() + (height * i) + DEFAULT_PADDINGTOP, mTextPaint);
        }
    }

    private float getChartHight() {
        // Plot height: the view minus its padding and the fixed 24, 15 and 25 px reserved above
        // the grid, below it and for the hour labels.
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - DEFAULT_PADDINGTOP - DEFAULT_PADDINGBOTTOM - DEFAULT_PADDING_LINE_XSCALE;
    }

    private float getChartWidth() {
        // Plot width: the left margin of twice the YScaleMax text width plus 33 px comes off, as
        // does the right padding, which already holds the extra 30 px; left margin plus this width
        // equals the right edge where point 0 is drawn.
        return getMeasuredWidth() - getPaddingRight() - getPaddingLeft() - getTextWidth(YScaleMax + "", mTextPaint) * 2 - DEFAULT_PADDINGTEXT_LINE;
    }

    /**
     * Needs at least one point, each with non-null win, lose and flat; an empty list makes
     * Collections.max throw NoSuchElementException.
     */
    private int getYScale() {
        float max;
        float min;
        List<Float> wins = new ArrayList<>();
        for (int i = 0; i < mPointentities.size(); i++) {
            wins.add(mPointentities.get(i).getWin());
        }
        for (int i = 0; i < mPointentities.size(); i++) {
            wins.add(mPointentities.get(i).getLose());
        }
        for (int i = 0; i < mPointentities.size(); i++) {
            wins.add(mPointentities.get(i).getFlat());
        }

        max = Collections.max(wins);
        min = Collections.min(wins);
        // Takes whichever of max and |min| is larger, truncated to int. Example: win 1.8 and lose
        // -45.2 give 45, which the loop below raises to 60.
        YScaleMax = (int) ((max - Math.abs(min) > 0) ? max : Math.abs(min));
        // Stops at the first multiple of 30 at or above the start, so max / 3 in drawYScale is a
        // whole number. A start of 0 becomes 30.
        for (; ; ) {
            if (YScaleMax > 0 && YScaleMax % 3 == 0 && YScaleMax % 10 == 0) {
                break;
            } else {
                YScaleMax++;
            }
        }
        return YScaleMax;
    }

    /**
     * Receives the selected point and its time formatted by timeConversion; invoked from
     * setmPointentities, setPosition and onDraw after a time-model change.
     */
    public interface OnDataChangListener {
        void onDataChang(PointEntity pointEntity, String time);
    }

    /**
     * One sample: time in seconds (timeConversion multiplies it by 1000 and windows are hours
     * times 3600) and three values plotted against YScaleMax.
     */
    public static class PointEntity extends Entity{

        private long time;

        private Float win;

        private Float lose;

        private Float flat;

        public Float getFlat() {
            return flat;
        }

        public Float getLose() {
            return lose;
        }

        public long getTime() {
            return time;
        }

        public Float getWin() {
            return win;
        }

        public void setFlat(Float flat) {
            this.flat = flat;
        }

        public void setLose(Float lose) {
            this.lose = lose;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setWin(Float win) {
            this.win = win;
        }
    }

    public LinechartView(Context context) {
        this(context, null);
    }

    public LinechartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinechartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the styled attributes with defaults; getInt reads the colors as plain ints.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LinechartView, defStyleAttr, 0);
        mBgLineColor = typedArray.getInt(R.styleable.LinechartView_bgLineColor, DEFAULT_BGLINECOLOR);
        mHighLightColor = typedArray.getInt(R.styleable.LinechartView_highlightLineColor, DEFAULT_HIGHLIGHTCOLOR);
        mChartLineColor = typedArray.getInt(R.styleable.LinechartView_chartLineColor, DEFAULT_CHARTLINECOLOR);
        mTimeModel = typedArray.getInt(R.styleable.LinechartView_timeModel, DEFAULT_TIME_TWELVE);
        // Default text size is 10 sp converted to pixels for the current display.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.LinechartView_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));
        // initPaint must run after the attributes are read, because the paints take the colors and
        // text size just read.
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        mBgLinePaint = new Paint();
        mBgLinePaint.setColor(mBgLineColor);
        mBgLinePaint.setAntiAlias(true);
        mTextPaint = new Paint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mLineChartPaint = new Paint();
        mLineChartPaint.setColor(mChartLineColor);
        mLineChartPaint.setStrokeWidth(5);
        mLineChartPaint.setAntiAlias(true);
        mLineChartPaint.setStyle(Paint.Style.STROKE);
        mHighLightPaint = new Paint();
        mHighLightPaint.setColor(mHighLightColor);
        mHighLightPaint.setStrokeWidth(3);
        mHighLightPaint.setAntiAlias(true);
    }

    public int getTextHeight(String str, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        // Bounds height plus rect.bottom, the extent below the baseline; drawing offsets halve
        // this to line text up with grid lines.
        return rect.height() + rect.bottom;
    }

    public int getTextWidth(String str, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        // Bounds width plus the left offset from the drawing origin.
        return rect.width() + rect.left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;
        // After setmTimeModel, resets the marker to the right edge and reports point 0; this
        // branch needs data and a listener already set.
        if (isDataLineChange) {
            mPosition = getMeasuredWidth() - getPaddingRight();
            isDataLineChange = false;
            if (mPointentities.size() > 0)
                mDataChangListener.onDataChang(mPointentities.get(0), timeConversion(mPointentities.get(0).getTime()));
        }
        // Rescales before any drawing so the margins, labels and curves of this frame share one
        // YScaleMax.
        if (mPointentities != null)
            getYScale();
        drawBgLine(canvas);
        drawChartLinew(canvas, mPointentities);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Wrap-content sizes fall back to 400 by 650 px; with neither dimension AT_MOST, the sizes
        // from super.onMeasure stand.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(400, 650);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(400, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, 650);
        }
        // Every measure puts the marker back on the right edge.
        mPosition = getMeasuredWidth() - getPaddingRight();
    }

    @Override
    public int getPaddingRight() {
        // Every right-padding read, here and in the layout math, includes 30 extra pixels, leaving
        // space right of the chart.
        return super.getPaddingRight() + DEFAULT_PADDING_RIGHT;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asks the parent on every event not to intercept, so a drag stays with this view inside
        // scrolling containers.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        // Down, move and up all move the marker; with fewer than two points touches are ignored,
        // and true is returned so the view keeps receiving the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mPointentities != null && mPointentities.size() > 1)
                    setPosition(x);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPointentities != null && mPointentities.size() > 1)
                    setPosition(x);
                break;
            case MotionEvent.ACTION_UP:
                if (mPointentities != null && mPointentities.size() > 1)
                    setPosition(x);
                break;
        }
        return true;
    }

    public static String timeConversion(long time) {
        // Seconds to milliseconds, formatted in the default time zone and locale.
        SimpleDateFormat times = new SimpleDateFormat("MM-dd HH:mm");
        return times.format(new Date(time * 1000L));
    }

    public void setOnDataChangListener(OnDataChangListener onDataChangestner) {
        this.mDataChangListener = onDataChangestner;
    }

    public void setPosition(float position) {
        // Touches right of the right edge snap the marker there and select point 0.
        if (position > (getMeasuredWidth() - getPaddingRight())) {
            mPosition = getMeasuredWidth() - getPaddingRight();
            this.mPointEntity = mPointentities.get(DEFAULT_POSITION_CHANGE);

        } else {
            // If no point qualifies below, the marker and selection stay as they were.
            if (mPointentities.size() > 0) {
                for (int i = 0; i < mPointentities.size(); i++) {
                    // Among points inside timeSpan, keeps the last in list order whose x lies
                    // right of the touch; when x falls as the index rises, that is the nearest
                    // point to the right. Example: right edge 700, width 600, timeSpan 7201 and
                    // gaps 0, 3600, 7200 give x 700, about 400 and about 100; a touch at 350
                    // selects the point at about 400.
                    if ((mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan < 1) {
                        if (position < (getMeasuredWidth() - getPaddingRight() - (mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan * getChartWidth())) {
                            mPosition = getMeasuredWidth() - getPaddingRight() - (mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan * getChartWidth();
                            this.mPointEntity = mPointentities.get(i);
                        }
                    }
                }
            }
        }
        // Reports the selection unconditionally, so a listener must be set; invalidate redraws the
        // marker.
        mDataChangListener.onDataChang(mPointEntity, timeConversion(mPointEntity.getTime()));
        invalidate();

    }

    public void setmPointentities(List<PointEntity> mPointentities) {
        // Keeps the caller's list itself, selects its first point and reports it at once, so the
        // list must be non-empty and the listener already set.
        this.mPointentities = mPointentities;
        this.mPointEntity = mPointentities.get(0);
        mDataChangListener.onDataChang(mPointentities.get(0), timeConversion(mPointentities.get(0).getTime()));
        invalidate();
    }

    public void setmTimeModel(int timeModel) {
        this.mTimeModel = timeModel;
        // The marker reset and report wait for the next onDraw.
        isDataLineChange = true;
        invalidate();
    }

}
