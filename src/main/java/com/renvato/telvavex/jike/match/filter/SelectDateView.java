/*
 * Shows a calendar picker for choosing a filter date and reports each picked date to a
 * FilterCallback. The constructor only stores the context and callback. init must run before
 * getView returns a view, because init inflates the layout, binds the calendar and sets its range
 * around the given date. The range runs from one year before now to one day after the passed date,
 * with that date preselected.
 */
package com.renvato.telvavex.jike.match.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class SelectDateView {
    private Context mContext;
    private View view;
    private FilterCallback filterCallback;

    @BindView(R.id.calendar_view)
    CalendarPickerView mCalendar;


    public SelectDateView(Context context, FilterCallback filterCallback) {
        this.mContext = context;
        this.filterCallback = filterCallback;
    }

    private void setupCalendar(Date date) {
        Calendar lastYearCalendar = Calendar.getInstance();
        // The range starts one year before now.
        lastYearCalendar.add(Calendar.YEAR, -1);
        Calendar tomorrowCalendar = Calendar.getInstance();

        // The end is built from the passed date, not from today. For example, a date on day D
        // gives an end on day D+1.
        tomorrowCalendar.setTime(date);
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);

        // Clears any day decorators so cells render without custom decoration.
        mCalendar.setDecorators(Collections.emptyList());
        // The date passed in is preselected.
        mCalendar.init(lastYearCalendar.getTime(), tomorrowCalendar.getTime())
                .withSelectedDate(date);
        // Taps on dates outside the range go to this empty listener, so nothing is reported for
        // them.
        mCalendar.setOnInvalidDateSelectedListener(date1 -> {
        });

        mCalendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // Every selection is forwarded to the callback at once; unselection does nothing.
                filterCallback.filterDate(date);

            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

    }


    public View getView() {
        return view;
    }

    public void init(Date filterDate) {
        // Inflated without a parent, so whoever adds getView's result supplies the layout params.
        view = LayoutInflater.from(mContext).inflate(R.layout.view_date_picker, null);
        ButterKnife.bind(this, view);
        setupCalendar(filterDate);

    }


}
