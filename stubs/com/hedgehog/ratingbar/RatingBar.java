/** Stand-in for the unserved com.hedgehog RatingBar: only the members this app calls. A row of five stars filled up to the given (fractional) count. */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws five vector stars, grey underneath with an accent-colour fill clipped to the filled
 * fraction, so setStar(2.5f) fills two stars and half of the third. Unlike the library, which
 * draws star images and reads star count and size from XML attributes, this stub ignores attrs and
 * always measures five 14dp stars.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mGap;
    private float mStars;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mFilledPaint.setColor(a.getColor(0, Color.RED));
        a.recycle();
        mEmptyPaint.setColor(EMPTY_COLOR);
        mGap = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    /** How many stars are filled, 0 to 5; a fraction fills part of a star. */
    public void setStar(float stars) {
        mStars = Math.max(0, Math.min(STAR_COUNT, stars));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(14 * getResources().getDisplayMetrics().density);
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * size + (STAR_COUNT - 1) * mGap;
        int height = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float size = Math.min(height, (width - (STAR_COUNT - 1) * mGap) / (float) STAR_COUNT);
        if (size <= 0) {
            return;
        }
        buildStar(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mGap);
            float top = getPaddingTop() + (height - size) / 2f;
            float fill = Math.max(0, Math.min(1, mStars - i));
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(mStar, mEmptyPaint);
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                canvas.drawPath(mStar, mFilledPaint);
            }
            canvas.restore();
        }
    }

    /** A five-pointed star fitting a size x size square. */
    private void buildStar(float size) {
        mStar.reset();
        float cx = size / 2f;
        float cy = size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
