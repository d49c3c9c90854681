/*
 * Draws one month as day numbers in a 7-column, 6-row grid, Sunday in the first column, with the
 * date's own day in white on a filled circle. update reads year and month from the CustomDate held
 * by reference and caches firstColumn and daysInMonth. onDraw uses only those cached values, so
 * update must be called again after that date object changes.
 */
package com.renvato.telvavex.jike.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Calendar;

/**
 * The month of a CustomDate as a grid of weeks, Sunday first, with that day marked.
 */
public class CalendarCard extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    private final CustomDate date;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Column of the month's first day, 0 for Sunday.
     */
    private int firstColumn;
    private int daysInMonth;

    public CalendarCard(Context context, CustomDate date) {
        super(context);
        this.date = date;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        markPaint.setColor(Color.rgb(229, 57, 53));
        update();
    }

    /**
     * Recomputes the grid from the date and redraws it.
     */
    public void update() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields so only the date set below counts; the month goes
        // from 1–12 to Calendar's 0–11.
        calendar.clear();
        calendar.set(date.year, date.month - 1, 1);
        // Calendar.SUNDAY is 1, so a month starting on Sunday gives column 0 and one starting on
        // Saturday gives 6.
        firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        textPaint.setTextSize(Math.min(cellWidth, cellHeight) * 0.4f);
        for (int day = 1; day <= daysInMonth; day++) {
            // Cells run row by row from the first day's column. With firstColumn 3, day 1 is cell
            // 3 (row 0, column 3) and day 5 is cell 7 (row 1, column 0). The largest index, 6 + 31
            // − 1 = 36, still fits the 42 cells.
            int cell = firstColumn + day - 1;
            float cx = (cell % COLUMNS + 0.5f) * cellWidth;
            float cy = (cell / COLUMNS + 0.5f) * cellHeight;
            if (day == date.day) {
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, markPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(Color.DKGRAY);
            }
            // Shifting by half of ascent plus descent centres the digits on cy instead of placing
            // their baseline there.
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
