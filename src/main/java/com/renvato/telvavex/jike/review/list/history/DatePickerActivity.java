/*
 * Shows a calendar for choosing a date and broadcasts the choice. start puts the currently chosen
 * date in the intent. initData reads it back along with today's date, and initView builds the
 * calendar from both. Picking a day closes the screen and posts a DatePickerEvent on the default
 * EventBus, which HistoryDataFragment listens for.
 */
package com.renvato.telvavex.jike.review.list.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telvavex.telvavex_android_framework.BaseFrameworkActivity;
import com.squareup.timessquare.CalendarPickerView;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.event.DatePickerEvent;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DatePickerActivity extends BaseFrameworkActivity {


  private CalendarPickerView mCalendar;
  /**
   * Both are filled in initData, and setupCalendar reads them, so initData must run before
   * initView.
   */
  Date currentDate;
  Date selectedDate;


  private void initView() {
    mCalendar = (CalendarPickerView) findViewById(R.id.calendar_view);
    setupCalendar(currentDate);
    setTitle("日历");
  }

  private static final String EXTRA_TIME = "time";

  private void setupCalendar(Date currentDate) {

    // The lower bound is one year before now.
    Calendar minDate = Calendar.getInstance();
    minDate.add(Calendar.YEAR, -1);

    Calendar nextDay = Calendar.getInstance();
    nextDay.setTime(currentDate);
    // The picker's end bound is exclusive, so adding one day makes today the last selectable date.
    // For example, opened today, the range runs from this day last year through today.
    nextDay.add(Calendar.DATE, 1);

    final List decorators = Collections.emptyList();
    mCalendar.setDecorators(decorators);
    final CalendarPickerView.FluentInitializer init = mCalendar.init(minDate.getTime(), nextDay.getTime());
    init.withSelectedDate(selectedDate);


    mCalendar.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
      @Override public void onInvalidDateSelected(Date date) {

      }
    });
    mCalendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
      @Override public void onDateSelected(Date date) {
        // The screen closes before posting. The event still arrives because it is delivered to
        // subscribers, not to this activity.
        finish();
        EventBus.getDefault().post(new DatePickerEvent(date));
      }

      @Override public void onDateUnselected(Date date) {

      }
    });
  }

  public static void start(Context context, Date selectedDate) {
    Intent intent = new Intent(context, DatePickerActivity.class);
    intent.putExtra(EXTRA_TIME, selectedDate);
    context.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.basketball_activity_date_picker;
  }

  @Override protected void initData() {
    currentDate = new Date();
    final Intent intent = getIntent();
    // If the intent carries no such extra, getSerializableExtra returns null and selectedDate
    // stays null.
    selectedDate = (Date) intent.getSerializableExtra(EXTRA_TIME);
  }

  @Override protected void setupUI() {

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }
}
