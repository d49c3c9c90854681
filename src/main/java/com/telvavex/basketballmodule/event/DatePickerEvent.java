/*
 * Carries one chosen Date, stored as given, which may be null.
 */
package com.telvavex.basketballmodule.event;

import java.util.Date;

public class DatePickerEvent {
    Date selectDate;

    public DatePickerEvent(Date selectDate) {
        this.selectDate = selectDate;
    }

    public Date getSelectDate() {
        return selectDate;
    }
}
