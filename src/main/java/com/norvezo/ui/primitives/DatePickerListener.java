/*
 * Turns a date picked in an Android DatePickerDialog into a Joda DateTime at midnight in the
 * default zone, then hands it to the onDateSelected callback.
 */
package com.norvezo.ui.primitives;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int variant;

    public final Function1 onDateSelected;

    public DatePickerListener(Function1 onDateSelected, int variant) {
        this.variant = variant;
        this.onDateSelected = onDateSelected;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, Joda months start at 1
        switch (variant) {
            // Both branches build the same value. For example, picker month index 11 becomes Joda
            // month 12, with hour, minute, second and millisecond all 0.
            case 0:
                DateTime dateTime = new DateTime(year, month + 1, dayOfMonth, 0, 0, 0, 0);
                this.onDateSelected.invoke(dateTime);
                break;
            default:
                DateTime dateTime2 = new DateTime(year, month + 1, dayOfMonth, 0, 0, 0, 0);
                this.onDateSelected.invoke(dateTime2);
                break;
        }
    }
}
