/*
 * Builds a rounded, optionally outlined background for a text view from styled attributes. Four
 * GradientDrawables share the same corner and stroke settings and differ only in fill colour, and
 * a StateListDrawable picks one of them by view state. The constructor also installs a
 * ColorStateList built on the same state array, so the text colour changes along with the
 * background, and it can render a string attribute as HTML. The drawables exist only once the
 * three-argument constructor has run; the other two constructors chain into it.
 */
package com.renvato.telvavex.jike.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

public class RadiusTextView extends TextView {
    /**
     * Uniform corner radius in pixels; while it stays 0, the per-corner radii are used instead.
     */
    float cornerRadius = 0;
    int backgroundColor = 0;
    int pressedColor = 0;
    int disabledColor = 0;
    float strokeWidth = 0;
    int strokeColor = 0;
    /**
     * A StateListDrawable shows the first entry whose states match the view, so the order of the
     * addState calls below decides which drawable wins.
     */
    StateListDrawable stateDrawable = new StateListDrawable();
    GradientDrawable selectedDrawable,  normalDrawable,  pressedDrawable,  disabledDrawable;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF rect = new RectF(0, 0, 0, 0);


    ColorStateList textColorStateList;

    /**
     * Replaces only the fill of the normal drawable, the one for an enabled view that is neither
     * pressed nor selected; the other three keep their colours. Takes a colour resource id rather
     * than a colour value, and overloads View.setBackground(Drawable) by parameter type.
     */
    public void setBackground(@ColorRes int color) {
        this.normalDrawable.setColor(ContextCompat.getColor(getContext(), color));
    }
    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used by both the background and the text colours. A negative attribute id means the
        // state is absent, so the last row matches a disabled view.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };

        // Attributes are read by raw index into the styleable array. A default of 0 means a
        // missing attribute gives no radius, a transparent colour or no stroke.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RadiusTextView,
                defStyleAttr, 0);
        try {
            this.cornerRadius = a.getDimension(8, (float) 0);
            float topLeftRadius = a.getDimension(13, (float) 0);
            float topRightRadius = a.getDimension(14, (float) 0);
            float bottomLeftRadius = a.getDimension(2, (float) 0);
            float bottomRightRadius = a.getDimension(3, (float) 0);

            this.backgroundColor = a.getColor(1, this.backgroundColor);
            this.pressedColor = a.getColor(9, 0);
            this.disabledColor = a.getColor(4, 0);

            this.strokeWidth = a.getDimension(12, this.strokeWidth);
            this.strokeColor = a.getColor(11, this.strokeColor);

            normalDrawable = new GradientDrawable();
            pressedDrawable = new GradientDrawable();
            selectedDrawable = new GradientDrawable();
            disabledDrawable = new GradientDrawable();

            normalDrawable.setCornerRadius(cornerRadius);
            pressedDrawable.setCornerRadius(cornerRadius);
            selectedDrawable.setCornerRadius(cornerRadius);
            disabledDrawable.setCornerRadius(cornerRadius);

            // setCornerRadii takes eight values, an x and a y radius for each corner in the order
            // top-left, top-right, bottom-right, bottom-left, and it replaces the uniform radius.
            // It is therefore applied only when no uniform radius was given. For example, top-left
            // 8 and the rest 0 gives {8,8,0,0,0,0,0,0}.
            if (this.cornerRadius == 0) {
                normalDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
                pressedDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
                selectedDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
                disabledDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
            }

            normalDrawable.setColor(this.backgroundColor);
            pressedDrawable.setColor(this.pressedColor);
            // Selected reuses the pressed colour, so a selected view looks the same as a pressed
            // one.
            selectedDrawable.setColor(this.pressedColor);
            disabledDrawable.setColor(this.disabledColor);

            // The stroke width is truncated to whole pixels, so 1.5f becomes 1.
            normalDrawable.setStroke((int) this.strokeWidth, this.strokeColor);
            pressedDrawable.setStroke((int) this.strokeWidth, this.strokeColor);
            selectedDrawable.setStroke((int) this.strokeWidth, this.strokeColor);
            disabledDrawable.setStroke((int) this.strokeWidth, this.strokeColor);

            // With no pressed colour, the pressed entry is left out, and a pressed, enabled view
            // falls through to the normal drawable instead of showing a transparent fill.
            if (this.pressedColor != 0) {
                stateDrawable.addState(states[0], pressedDrawable);
            }

            // Disabled is checked before selected, so a disabled view shows the disabled drawable
            // even when selected. The enabled entry comes last and catches every other enabled
            // view.
            stateDrawable.addState(states[3], disabledDrawable);
            stateDrawable.addState(states[1], selectedDrawable);
            stateDrawable.addState(states[2], normalDrawable);
            setBackgroundDrawable(stateDrawable);

            //设置文字颜色跟随变化
            int checkedTextColor = a.getColor(10, this.strokeColor);
            int checkedBackgroundColor = a.getColor(5, this.strokeColor);
            // Colours pair with the state rows in order and are matched first-come as well.
            // Pressed and enabled keep the default text colour read before setTextColor replaces
            // it, selected uses index 10 and disabled uses index 5, and both of those fall back to
            // the stroke colour.
            this.textColorStateList = new ColorStateList(states,
                    new int[]{getTextColors().getDefaultColor(), checkedTextColor, getTextColors().getDefaultColor(), checkedBackgroundColor});
            setTextColor(this.textColorStateList);

            // Only when the boolean flag is set is the string attribute parsed as HTML; a missing
            // string leaves the text that TextView already applied.
            boolean isHtml = a.getBoolean(6, false);
            if (isHtml) {
                String htmlText = a.getString(0);
                if (htmlText != null) {
                    setText(Html.fromHtml(htmlText));
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }
    }
}
