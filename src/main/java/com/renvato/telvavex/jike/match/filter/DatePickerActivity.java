/*
 * Screen for picking one date, from about a year back up to today. start passes the current choice
 * as an intent extra, onCreate binds the calendar and reads that extra back, and setupCalendar
 * sets the range and hooks selection. A pick closes the screen and posts a DatePickerEvent on the
 * default EventBus, so callers learn the result through a subscriber, not an activity result.
 */
package com.renvato.telvavex.jike.match.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.match.filter.event.DatePickerEvent;
import com.squareup.timessquare.CalendarPickerView;
import com.renvato.telvavex.jike.utils.DateUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DatePickerActivity extends BaseActivity {

    private static final String EXTRA_TIME = "time";
    @BindView(R.id.calendar_view) CalendarPickerView mCalendar;

    Date today;
    Date selectedDate;

    /**
     * The lower bound counts back one year from the current clock, not from the today argument.
     * The upper bound adds one day to today because the calendar treats its max date as exclusive,
     * which keeps today itself selectable.
     */
    private void setupCalendar(Date today) {
        Calendar cldMinDate = Calendar.getInstance();
        cldMinDate.add(Calendar.YEAR, -1);

        Calendar cldMaxDate = Calendar.getInstance();
        cldMaxDate.setTime(today);
        cldMaxDate.add(Calendar.DATE, 1);

        mCalendar.setDecorators(Collections.emptyList());
        mCalendar.init(cldMinDate.getTime(), cldMaxDate.getTime())
                .withSelectedDate(selectedDate);

        // Out-of-range taps are ignored silently, replacing the library's default handling.
        mCalendar.setOnInvalidDateSelectedListener(date -> {});

        mCalendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // finish only schedules the close, so the event post and analytics call below
                // still run.
                finish();
                EventBus.getDefault().post(new DatePickerEvent(date));
                AnalyticsManager.onEvent(getApplicationContext(), "日期选择", DateUtils.formatSimpleDateString(date));
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    public static void start(Context context, Date date) {
        Intent intent = new Intent(context, DatePickerActivity.class);
        intent.putExtra(EXTRA_TIME, date);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        // Binding must happen before setupCalendar, which uses mCalendar.
        ButterKnife.bind(this);

        today = new Date();
        selectedDate = (Date) getIntent().getSerializableExtra(EXTRA_TIME);
        setupCalendar(today);
        setTitle("日期选择");
    }

}
