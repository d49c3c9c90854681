/*
 * Drives a single-line chart with a formatted tooltip and a highlighted dot. The constructor
 * stores labels and values, registers a tap listener and resets the chart. show then builds the
 * tooltip and line set, sets the y range from the values and starts the animation. When the
 * animation ends, a runnable puts the tooltip on the last point and highlights it. The selected
 * dot index is shared state between taps and that end action.
 */
package com.renvato.telvavex.jike.forecast.ui;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.db.chart.Tools;
import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;
import com.db.chart.view.AxisController;
import com.db.chart.view.ChartView;
import com.db.chart.view.LineChartView;
import com.db.chart.view.Tooltip;
import com.db.chart.view.animation.Animation;
import com.db.chart.view.animation.easing.LinearEase;
import com.renvato.telvavex.jike.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class LineCardManger {
    private final Context mContext;
    private String[] mLabels;
    private float[] mValues;
    private final LineChartView mChart;
    private Runnable mBaseAction;
    private Tooltip mTip;

    /**
     * A value of -1 means no dot is highlighted yet, so changeDotsBg has nothing to restore.
     */
    int selectedIndex = -1;

    public LineCardManger(LineChartView mChart, Context context, String[] labels, float[] values) {
        mContext = context;
        this.mChart = mChart;
        this.mLabels = labels;
        this.mValues = values;
        this.mChart.setOnEntryClickListener(new OnEntryClickListener() {
            @Override
            public void onClick(int setIndex, int entryIndex, Rect rect) {
                // Only the tapped entry index is used, which assumes the chart holds the single
                // set that show adds.
                changeDotsBg(entryIndex);
                Log.e("Chart", "setIndex=" + setIndex + ",entryIndex=" + entryIndex + ",mChart.getChildCount()=" + mChart.getChildCount());
            }
        });
        // Reset runs before show adds any data, so the chart starts empty.
        mChart.reset();
    }

    /**
     * 更换点选中背景
     *
     * @param newIndex
     */
    private void changeDotsBg(int newIndex) {
        // Before show adds a set the data list is empty, so a tap changes nothing.
        if (mChart.getData().isEmpty()) return;
        ChartSet chartSet = mChart.getData().get(0);
        // The previous dot goes back to the normal dot colour before the new one turns white, so
        // at most one dot is white.
        if (selectedIndex >= 0) chartSet.getEntry(selectedIndex).setColor(mContext.getResources().getColor(R.color.chart_bg));
        chartSet.getEntry(newIndex).setColor(mContext.getResources().getColor(R.color.white));
        selectedIndex = newIndex;
    }

    /**
     * The scan starts at 0, so all-negative or empty input yields 5. For {3.2, 7.8} the max is
     * 7.8, plus 5 gives 12.8, and the int cast truncates it to 12.
     */
    private int getMax(float[] mValues) {
        float temp = 0;
        for (int i = 0; i < mValues.length; i++) {
            if (mValues[i] > temp) {
                temp = mValues[i];
            }
        }
        return (int) (temp + 5);
    }

    /**
     * The scan starts at 0, so the result is at most -5. For {2, -3.5} the minimum is -3.5, minus
     * 5 gives -8.5, and the cast truncates toward zero to -8.
     */
    private int getMin(float[] mValues) {
        float temp = 0;
        for (int i = 0; i < mValues.length; i++) {
            if (mValues[i] < temp) {
                temp = mValues[i];
            }
        }
        return (int) (temp - 5);
    }

    public void show() {
        mTip = new Tooltip(mContext, R.layout.linechart_three_tooltip, R.id.text_value);
        mTip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
        mTip.setDimensions((int) Tools.fromDpToPx(60), (int) Tools.fromDpToPx(20));
        // The enter and exit animations and the pivot are only set on API 14 and above, where the
        // View property objects they use exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
            mTip.setEnterAnimation(alpha, scaleY, scaleX).setDuration(200);

            PropertyValuesHolder alpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);
            PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f);
            PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f);
            mTip.setExitAnimation(alpha2, scaleY2, scaleX2).setDuration(200);

            // The pivot sits 32.5dp across and 25dp down, so the scale animations grow and shrink
            // from that point.
            mTip.setPivotX(Tools.fromDpToPx(65) / 2);
            mTip.setPivotY(Tools.fromDpToPx(25));
        }

        //让tooltip的值设置为小数点后两位的浮点型+万
        DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
        // The suffix applies only to positive values; negative ones are shown without it.
        mDecimalFormat.setPositiveSuffix("\u4E07");
        mTip.setValueFormat(mDecimalFormat);
        mChart.setTooltips(mTip);

        LineSet lineSet2 = new LineSet(mLabels, mValues);
        lineSet2.setColor(mContext.getResources().getColor(R.color.white))
                .setFill(mContext.getResources().getColor(R.color.chart_fill_bg))
                .setDotsColor(mContext.getResources().getColor(R.color.chart_bg))
                .setThickness(5f)
                .setDotsRadius(8f)
                .setDotsStrokeColor(mContext.getResources().getColor(R.color.white))
                .setDotsStrokeThickness(4f);
        mChart.addData(lineSet2);
        mChart.setBorderSpacing(Tools.fromDpToPx(15))
                .setAxisBorderValues(0, 20)
                .setYLabels(AxisController.LabelPosition.NONE)
                .setLabelsColor(mContext.getResources().getColor(R.color.chart_month_textcolor))
                .setXAxis(false)
                .setYAxis(false);


        // Replaces the 0 to 20 range set just above with 0 to getMax. For values {3, 9} the top of
        // the y axis becomes 14.
        mChart.setAxisBorderValues(0, getMax(mValues));
        mChart.setVisibility(View.VISIBLE);
        // Runs as the animation's end action, after the chart has laid out its entries.
        Runnable base = new Runnable() {
            @Override
            public void run() {
                ArrayList<Rect> mRegions = null;
                try {
                    // The point regions are read from the chart's private field, and any
                    // reflection failure leaves the list null.
                    Field declaredField = ChartView.class.getDeclaredField("mRegions");
                    declaredField.setAccessible(true);
                    mRegions = (ArrayList<Rect>) declaredField.get(mChart);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                LogUtils.e(mRegions);
                // If no regions were computed, no tooltip is shown and no dot is highlighted.
                if (mRegions == null || mRegions.isEmpty()) {
                    return;
                }
                // The last entry is chosen, and its value comes from mValues by the same index, so
                // the entry count must match the values array.
                int position = mChart.getEntriesArea(0).size() - 1;
                mTip.prepare(mChart.getEntriesArea(0).get(position), mValues[position]);
                mChart.showTooltip(mTip, true);
                mChart.setTag(true);
                selectedIndex = position;
                changeDotsBg(position);
            }
        };

        Animation mAnim = new Animation().setEasing(new LinearEase()).setEndAction(base);
        mChart.show(mAnim);
    }
}
