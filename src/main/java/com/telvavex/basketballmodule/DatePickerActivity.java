/*
 * Shows a calendar for picking one match date and passes the choice back through EventBus rather
 * than as an activity result. Callers open it with start, which stores the current selection under
 * EXTRA_TIME. initData reads that selection back and records today, and initView builds the
 * calendar from both. Picking a date closes the screen and posts a DatePickerEvent to the default
 * bus.
 */
package com.telvavex.basketballmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telvavex.telvavex_android_framework.BaseFrameworkActivity;
import com.telvavex.basketballmodule.event.DatePickerEvent;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DatePickerActivity extends BaseFrameworkActivity {

    private static final String EXTRA_TIME = "time";
    private CalendarPickerView mCalendar;
    Date currentDate;
    Date selectedDate;

    private void initView() {
        mCalendar = (CalendarPickerView) findViewById(R.id.calendar_view);
        setupCalendar(currentDate);
        setTitle("日期选择");
    }

    private void setupCalendar(Date currentDate) {
        Calendar nextYear = Calendar.getInstance();
        // nextYear ends up one year before now and serves as the earliest selectable date.
        nextYear.add(Calendar.YEAR, -1);

        // 添加一天
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.setTime(currentDate);
        // CalendarPickerView treats the end date as exclusive, so adding one day makes currentDate
        // itself selectable.
        defaultDate.add(Calendar.DATE, 1);

        mCalendar.setDecorators(Collections.emptyList());
        mCalendar.init(nextYear.getTime(), defaultDate.getTime()) //
                .withSelectedDate(selectedDate);

        mCalendar.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {

            }
        });

        mCalendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // finish only schedules the close, so the event below is still posted and
                // subscribers receive the picked date.
                finish();
                EventBus.getDefault().post(new DatePickerEvent(date));
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_activity_date_picker;
    }

    @Override
    protected void initData() {
        currentDate = new Date();
        selectedDate = (Date) getIntent().getSerializableExtra(EXTRA_TIME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads currentDate, which only initData assigns, so it must run after initData
        // has set it.
        initView();

    }

    public static void start(Context context, Date selectedTime) {
        Intent intent = new Intent(context, DatePickerActivity.class);
        intent.putExtra(EXTRA_TIME, selectedTime);
        context.startActivity(intent);
    }

    @Override
    protected void setupUI() {

    }
}
