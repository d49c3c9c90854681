/*
 * TextView whose background and text colour follow its pressed, selected, enabled and disabled
 * states. The constructor reads custom XML attributes for a corner radius or per-corner radii,
 * three background colours and a stroke. It builds one GradientDrawable per state, registers them
 * in a StateListDrawable set as the background, and builds a ColorStateList for the text from the
 * same state array. When the isHtml attribute is true, the android:text attribute is also shown as
 * parsed HTML.
 */
package com.telvavex.telvavex_android_framework.ui;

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

import com.telvavex.telvavex_android_framework.R;

/**
 * 圆角TextView，使用GradientDrawable按不同状态设置背景。
 */
public class RadiusTextView extends TextView {
    RectF borderRect;
    Paint paint;
    /**
     * One radius in pixels for all corners; 0 means the four per-corner attributes are used
     * instead.
     */
    float radius = 0;
    /**
     * Background colours are 0, which is fully transparent, when their attribute is missing.
     */
    int backgroundColor = 0;
    int selectBackgroundColor = 0;
    int disableBackgroundColor = 0;
    /**
     * Stroke width in pixels; it is truncated to int when applied, so 1.5 becomes 1.
     */
    float strokeWidth = 0;
    int strokeColor = 0;
    ColorStateList textColorStates;
    /**
     * After construction only enabledDrawable can be changed, through setBackground(int).
     */
    GradientDrawable enabledDrawable;
    GradientDrawable disabledDrawable;
    GradientDrawable pressedDrawable;
    GradientDrawable selectedDrawable;
    /**
     * The field initializer runs before the constructor body, so the list exists when states are
     * added to it.
     */
    StateListDrawable stateDrawable = new StateListDrawable();

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderRect = new RectF(0, 0, 0, 0);

        // The order is used twice: states[0] to states[3] index the background entries, and it is
        // the match order of the text ColorStateList, where the first matching set wins.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled} // disabled
        };

        TypedArray typedArray = null;
        // Resolves values from the XML attributes, the defStyleAttr style and the theme; attrs is
        // null when the one-argument constructor is used.
        typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.framework_RadiusTextView, defStyleAttr, 0);
        try {
            // getDimension returns pixels with dp or sp already converted.
            radius = typedArray.getDimension(
                    R.styleable.framework_RadiusTextView_framework_ajc_radius,
                    radius);
            // 默认的切角设置
            float topLeftRadius = 0;
            float topRightRadius = 0;
            float bottomLeftRadius = 0;
            float bottomRightRadius = 0;
            topLeftRadius = typedArray
                    .getDimension(
                            R.styleable.framework_RadiusTextView_framework_ajc_topLeftRadius,
                            topLeftRadius);
            topRightRadius = typedArray
                    .getDimension(
                            R.styleable.framework_RadiusTextView_framework_ajc_topRightRadius,
                            topRightRadius);
            bottomLeftRadius = typedArray
                    .getDimension(
                            R.styleable.framework_RadiusTextView_framework_ajc_bottomLeftRadius,
                            bottomLeftRadius);
            bottomRightRadius = typedArray
                    .getDimension(
                            R.styleable.framework_RadiusTextView_framework_ajc_bottomRightRadius,
                            bottomRightRadius);

            // 背景颜色处理
            backgroundColor = typedArray.getColor(
                    R.styleable.framework_RadiusTextView_framework_ajc_background,
                    backgroundColor);
            selectBackgroundColor = typedArray.getColor(R.styleable
                    .framework_RadiusTextView_framework_ajc_select_background,
                    selectBackgroundColor);
            disableBackgroundColor = typedArray.getColor(R.styleable
                    .framework_RadiusTextView_framework_ajc_disable_background,
                    disableBackgroundColor);

            // 框的宽度和颜色
            strokeWidth = typedArray.getDimension(R.styleable
                            .framework_RadiusTextView_framework_ajc_stroke_width,
                    strokeWidth);
            strokeColor = typedArray.getColor(
                    R.styleable.framework_RadiusTextView_framework_ajc_stroke_color,
                    strokeColor);

            // 根据控件的状态：不同状态下添加不同的背景，Shape

            enabledDrawable = new GradientDrawable();
            // Four separate drawables are needed because each state holds its own fill colour.
            pressedDrawable = new GradientDrawable();
            selectedDrawable = new GradientDrawable();
            disabledDrawable = new GradientDrawable();

            enabledDrawable.setCornerRadius(radius);
            pressedDrawable.setCornerRadius(radius);
            selectedDrawable.setCornerRadius(radius);
            disabledDrawable.setCornerRadius(radius);

            // 如果设置了默认值默认，否则，使用四角的边角数值
            if (radius == 0) {
                // When radius is nonzero it applies to every corner and the per-corner attributes
                // are ignored. Otherwise the radii array holds an x and y value per corner,
                // clockwise from the top left: a top-left of 8 with the others at 0 gives
                // {8,8,0,0,0,0,0,0}.
                enabledDrawable
                        .setCornerRadii(new float[]{topLeftRadius,
                                topLeftRadius, topRightRadius, topRightRadius,
                                bottomRightRadius, bottomRightRadius,
                                bottomLeftRadius, bottomLeftRadius});

                pressedDrawable
                        .setCornerRadii(new float[]{topLeftRadius,
                                topLeftRadius, topRightRadius, topRightRadius,
                                bottomRightRadius, bottomRightRadius,
                                bottomLeftRadius, bottomLeftRadius});

                selectedDrawable
                        .setCornerRadii(new float[]{topLeftRadius,
                                topLeftRadius, topRightRadius, topRightRadius,
                                bottomRightRadius, bottomRightRadius,
                                bottomLeftRadius, bottomLeftRadius});

                disabledDrawable
                        .setCornerRadii(new float[]{topLeftRadius,
                                topLeftRadius, topRightRadius, topRightRadius,
                                bottomRightRadius, bottomRightRadius,
                                bottomLeftRadius, bottomLeftRadius});
            }

            // 设置默认的背景颜色
            enabledDrawable.setColor(backgroundColor);
            // Pressed and selected share the select colour.
            pressedDrawable.setColor(selectBackgroundColor);
            selectedDrawable.setColor(selectBackgroundColor);
            disabledDrawable.setColor(disableBackgroundColor);

            // 边框的设置
            enabledDrawable.setStroke((int) strokeWidth, strokeColor);
            pressedDrawable.setStroke((int) strokeWidth, strokeColor);
            selectedDrawable.setStroke((int) strokeWidth, strokeColor);
            disabledDrawable.setStroke((int) strokeWidth, strokeColor);

            // 设备状态改变，修改背景颜色
            if (selectBackgroundColor != 0)
                stateDrawable.addState(states[0], pressedDrawable);
            // StateListDrawable uses the first matching entry in the order added. Pressed, when
            // its colour is set, beats disabled, disabled beats selected, and selected beats
            // enabled. With a 0 select colour there is no pressed entry, so a pressed view shows
            // its selected or enabled drawable.
            stateDrawable.addState(states[3], disabledDrawable);
            stateDrawable.addState(states[1], selectedDrawable);
            stateDrawable.addState(states[2], enabledDrawable);

            setBackgroundDrawable(stateDrawable);

            // Both text colours fall back to the stroke colour when their attribute is unset.
            int textSelectColor = typedArray.getColor(
                    R.styleable.framework_RadiusTextView_framework_ajc_select_color,
                    strokeColor);
            int textDisableColor = typedArray.getColor(
                    R.styleable.framework_RadiusTextView_framework_ajc_disable_color,
                    strokeColor);
            // Taken from the colours super already resolved, so android:textColor still sets the
            // normal text colour.
            int textEnableColor = getTextColors().getDefaultColor();
            // Matched by index with states: pressed and enabled get the normal colour, selected
            // the select colour and disabled the disable colour. A view that is both selected and
            // pressed shows the normal colour, because pressed matches first.
            textColorStates = new ColorStateList(states, new int[]{
                    textEnableColor, textSelectColor, textEnableColor,
                    textDisableColor});
            setTextColor(textColorStates);


            // When true, the raw android:text attribute is read again and parsed as HTML,
            // replacing the plain text that TextView already set.
            boolean isHtml = typedArray
                    .getBoolean(
                            R.styleable.framework_RadiusTextView_framework_ajc_isHtml,
                            false);
            if (isHtml) {
                String ori = typedArray
                        .getString(R.styleable.framework_RadiusTextView_android_text);
                if (ori != null) {
                    setText(Html.fromHtml(ori));
                }
            }

        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * Overloads View.setBackground(Drawable) by parameter type and only recolours the enabled
     * drawable; the pressed, selected and disabled colours stay as they were.
     */
    public void setBackground(@ColorRes int resId) {
        enabledDrawable.setColor(ContextCompat.getColor(getContext(), resId));
    }

}
