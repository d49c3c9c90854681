/*
 * Lays out seven day cells for one week, Monday first. The shown week is tracked as an offset in
 * weeks from the week that held today when the view was built. bind redraws the cells from that
 * offset and the picked day. pick (cell taps) and showWeek (scrollToWeek, smoothScrollBy) change
 * state and then notify their listener. selectDay changes both without notifying. Listeners are
 * called only when set.
 */
package com.renvato.telvavex.jike.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import java.util.Calendar;
import java.util.Locale;

/**
 * One week, Monday to Sunday, as seven day cells. Week 0 is the current week; scrolling moves
 * whole weeks and tapping a day picks it.
 */
public class WeekDatePicker extends LinearLayout {
    /**
     * Monday-to-Sunday labels, indexed like cells and like day offsets from the shown Monday.
     */
    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    private final TextView[] cells = new TextView[7];
    /**
     * Taken once at construction; week 0 means this Monday for the life of the view.
     */
    private LocalDate thisWeekStart;
    /**
     * Offset of the shown week from thisWeekStart, negative for past weeks.
     */
    private int week;
    /**
     * Null until a day is picked. After that, only a cell with that exact date is marked, so a
     * picked day outside the shown week marks no cell.
     */
    private LocalDate selectedDay;
    private OnDateSelected onDateSelected;
    private OnWeekChanged onWeekChanged;

    public interface OnDateSelected {
        void onDateSelected(LocalDate localDate);
    }

    public interface OnWeekChanged {
        /**
         * Told the Monday of the week now shown.
         */
        void onItemSelected(LocalDate localDate);
    }

    public WeekDatePicker(Context context) {
        super(context);
        init(context);
    }

    public WeekDatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeekDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        // Calendar counts months 0 to 11 and LocalDate counts 1 to 12, hence the +1.
        LocalDate today = LocalDate.of(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        thisWeekStart = weekStart(today);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(getResources().getColorStateList(R.color.selector_week_date_text));
            cell.setBackgroundResource(R.drawable.selector_week_date_bg);
            final int index = i;
            // The date is computed at tap time from the shown week, so a cell stays correct after
            // the week changes.
            cell.setOnClickListener(v -> pick(shownWeekStart().plusDays(index)));
            // Width 0 with weight 1 gives each of the seven cells an equal share of the row.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
        bind();
    }

    private static LocalDate weekStart(LocalDate day) {
        // ISO day values run from Monday 1 to Sunday 7, so subtracting value − 1 days lands on
        // Monday: a Thursday (4) goes back 3 days and a Sunday (7) back 6.
        return day.minusDays(day.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue());
    }

    private LocalDate shownWeekStart() {
        return thisWeekStart.plusWeeks(week);
    }

    private void bind() {
        LocalDate start = shownWeekStart();
        for (int i = 0; i < cells.length; i++) {
            LocalDate day = start.plusDays(i);
            cells[i].setText(String.format(Locale.CHINA, "%s\n%d", WEEK_DAYS[i], day.getDayOfMonth()));
            cells[i].setSelected(day.equals(selectedDay));
        }
    }

    private void pick(LocalDate day) {
        selectedDay = day;
        bind();
        if (onDateSelected != null) {
            onDateSelected.onDateSelected(day);
        }
    }

    private void showWeek(int newWeek) {
        week = newWeek;
        bind();
        if (onWeekChanged != null) {
            onWeekChanged.onItemSelected(shownWeekStart());
        }
    }

    /**
     * Shows the week that lies the given number of weeks from the current one (0 = this week).
     */
    public void scrollToWeek(int week) {
        showWeek(week);
    }

    /**
     * Moves the given number of weeks back (negative) or forward.
     */
    public void smoothScrollBy(int weeks) {
        showWeek(week + weeks);
    }

    /**
     * Marks the day as picked and shows its week, without telling the listeners.
     */
    public void selectDay(LocalDate day) {
        selectedDay = day;
        // Both values are Mondays, so the day difference is a multiple of 7 and the division is
        // exact, negative for past weeks; a day in the week after next gives 14 / 7 = 2.
        week = (int) ((weekStart(day).toEpochDay() - thisWeekStart.toEpochDay()) / 7);
        bind();
    }

    public void setOnDateSelectedListener(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public void setOnWeekChangedListener(OnWeekChanged onWeekChanged) {
        this.onWeekChanged = onWeekChanged;
    }
}
