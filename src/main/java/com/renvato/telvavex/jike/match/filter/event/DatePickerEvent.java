/*
 * Wraps one Date given at construction and returns it unchanged, including null.
 */
package com.renvato.telvavex.jike.match.filter.event;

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
