/*
 * A TextView that paints up to two extra drawables after its text: one placed just past the
 * measured text width, and a background sized to the text width plus horizontal padding. Each
 * drawable is set from a resource id. An id of 0 clears that drawable. Either setter sets the
 * selected state to whether the id is non-zero, so the last call decides it. Both drawing blocks
 * compute the same horizontal shift for single-line text whose gravity is not LEFT.
 */
package com.telvavex.basketballmodule.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.telvavex.telvavex_android_framework.utils.ScreenUtils;

public class OddsTextView extends TextView {
    public OddsTextView(Context context) {
        super(context, null, 0);
    }

    public OddsTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Only this constructor sets the 2dp gap; the other two leave mDrawablePadding at 0.
        mDrawablePadding = ScreenUtils.dpToPxInt(getContext(), DEFAULT_PADDING_DP);
    }

    public OddsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static final int DEFAULT_PADDING_DP = 2;
    Drawable rightDrawable = null;
    Drawable backgroundDrawable = null;
    private int mDrawablePadding = 0;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (rightDrawable != null) {
            canvas.save();

            // Despite their names, these hold the view's full width and height.
            final int compoundPaddingRight = getRight() - getLeft();
            final int compoundPaddingBottom = getBottom() - getTop();
            int paintStrSize = (int) getPaint().measureText(getText().toString());
            final float xTranslation;
            // Example: width 200, compound paddings 20 and line right edge 150 give 150 - 180 =
            // -30. A paragraph direction of 1 (left-to-right) keeps -30, and -1 (right-to-left)
            // flips it to 30.
            if (getLineCount() == 1 && (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.LEFT) {


                int minOffset = (getCompoundPaddingLeft() + getCompoundPaddingRight());
                final float lineWidthtt = getLayout().getLineRight(0) - (compoundPaddingRight - minOffset);
                xTranslation = lineWidthtt * getLayout().getParagraphDirection(0);
            } else {
                xTranslation = 0;
            }
            // The subtraction and halving are done in int before widening, so an odd remainder is
            // dropped. Example: height 41 and a drawable 20 high give 10.
            final float yTranslation = (compoundPaddingBottom - rightDrawable.getIntrinsicHeight()) / 2;
            // Example: text width 60, gap 4, scroll 0 and xTranslation -30 put the drawable at x =
            // 94. Its bounds stay at the intrinsic size set in setRightDrawableResId.
            canvas.translate(-xTranslation + getScrollX() + paintStrSize + mDrawablePadding, yTranslation);
            rightDrawable.draw(canvas);
            canvas.restore();
        }

        if (backgroundDrawable != null) {
            canvas.save();
            final int compoundPaddingRight = getRight() - getLeft();
            final int compoundPaddingBottom = getBottom() - getTop();
            int paintStrSize = (int) getPaint().measureText(getText().toString());

            final float xTranslation;
            if (getLineCount() == 1 && (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.LEFT) {
                int minOffset = (getCompoundPaddingLeft() + getCompoundPaddingRight());
                final float lineWidthtt = getLayout().getLineRight(0) - (compoundPaddingRight - minOffset);
                xTranslation = lineWidthtt * getLayout().getParagraphDirection(0);
            } else {
                xTranslation = 0;
            }


            // Bounds are reset on every draw, replacing those set in setBackgroundDrawableResId,
            // so the background follows the current text width and runs from the total top padding
            // to the full height.
            backgroundDrawable.setBounds(0
                    , getTotalPaddingTop()
                    , paintStrSize + getPaddingRight() + getPaddingLeft()
                    , getHeight()
            );

            canvas.translate(-xTranslation, 0);
            // This draws after the text and the right drawable, so it paints over them where they
            // overlap.
            backgroundDrawable.draw(canvas);
            canvas.restore();

        }
    }

    public void setBackgroundDrawableResId(@DrawableRes int id) {
        // This runs before the zero check, so clearing the drawable also clears the selected
        // state.
        setSelected(id != 0);
        if (id == 0) {
            backgroundDrawable = null;
            invalidate();
            return;
        }
        this.backgroundDrawable = getResources().getDrawable(id);
        // Initial bounds are the intrinsic size; onDraw replaces them for the background.
        backgroundDrawable.setBounds(0, 0, backgroundDrawable.getIntrinsicWidth(), backgroundDrawable.getIntrinsicHeight());
        invalidate();
    }

    public void setRightDrawableResId(@DrawableRes int id) {
        setSelected(id != 0);
        if (id == 0) {
            rightDrawable = null;
            invalidate();
            return;
        }
        this.rightDrawable = getResources().getDrawable(id);
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        invalidate();
    }
}
