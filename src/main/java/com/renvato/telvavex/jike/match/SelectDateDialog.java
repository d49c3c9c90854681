/*
 * Shows a week-by-week date picker in a dialog and reports the picked day to a FilterCallback as a
 * java.util.Date. The dialog starts on the date given to the constructor and keeps a
 * year-and-month label in step as the picker changes week. It offers buttons to jump to week 0 or
 * to step one week back or forward. Picking a day closes the dialog before the callback runs.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseDialog;
import com.renvato.telvavex.jike.match.filter.FilterCallback;
import com.renvato.telvavex.jike.ui.WeekDatePicker;
import com.renvato.telvavex.jike.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.LocalDate;

public class SelectDateDialog extends BaseDialog implements WeekDatePicker.OnDateSelected, WeekDatePicker.OnWeekChanged {
    @BindView(R.id.tv_dialog_thismonth)
    TextView mThisMonth;
    @BindView(R.id.date_picker)
    WeekDatePicker datePicker;

    FilterCallback filterCallback;
    /**
     * The picker's initial day, converted once in the constructor. It is not updated when the user
     * picks a day.
     */
    LocalDate selectedDate;

    public SelectDateDialog(Context context, Date date, FilterCallback filterCallback) {
        super(context);
        this.filterCallback = filterCallback;
        this.selectedDate = DateUtils.toLocalDate(date);
    }

    /**
     * The label shows the year, then 年, then the month number from 1 to 12, then 月.
     */
    private void changeMonthText(LocalDate date) {
        mThisMonth.setText(String.format("%d年%d月", date.getYear(), date.getMonthValue()));
    }

    @OnClick({R.id.tv_dialog_lastweek, R.id.tv_dialog_thismonth, R.id.tv_dialog_nextweek})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_thismonth:
                // scrollToWeek(0) jumps straight to the picker's week 0, while the step buttons
                // move one week at a time with smoothScrollBy.
                datePicker.scrollToWeek(0);
                break;
            case R.id.tv_dialog_lastweek:
                datePicker.smoothScrollBy(-1);
                break;
            case R.id.tv_dialog_nextweek:
                datePicker.smoothScrollBy(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because the binding looks views up in
        // the window's decor view and throws for any that are missing.
        setContentView(R.layout.dialog_select_date);
        ButterKnife.bind(this);
        setTopWindowStyle();
        setCanceledOnTouchOutside(true);

        changeMonthText(selectedDate);
        datePicker.selectDay(selectedDate);
        datePicker.setOnDateSelectedListener(this);
        datePicker.setOnWeekChangedListener(this);
    }

    @Override
    public void onDateSelected(LocalDate localDate) {
        LogUtils.e(localDate);
        dismiss();
        if(filterCallback != null) {
            // Converts through text: LocalDate.toString gives yyyy-MM-dd for four-digit years, and
            // this pattern parses that into a Date at midnight in the default time zone. If
            // parsing fails, the exception is only printed and the callback is not called.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                filterCallback.filterDate(format.parse(localDate.toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemSelected(LocalDate localDate) {
        // Runs when the picker changes week and updates the label from the given date.
        changeMonthText(localDate);
    }
}
