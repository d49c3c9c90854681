/*
 * Wraps a single Date that is set at construction and returned as the same reference by
 * getSelectDate.
 */
package com.renvato.telvavex.jike.event;

import java.util.Date;

public class DatePickerEvent {
    Date date;

    public DatePickerEvent(Date date) {
        this.date = date;
    }

    public Date getSelectDate() {
        return this.date;
    }
}
