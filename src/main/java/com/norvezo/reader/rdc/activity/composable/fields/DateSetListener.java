/*
 * Turns a date chosen in an Android DatePickerDialog into a Joda DateTime at midnight and hands it
 * to the onDatePicked callback.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    /**
     * Invoked once for each onDateSet call, always with a non-null DateTime.
     */
    public final Function1 onDatePicked;

    public DateSetListener(Function1 onDatePicked, int mode) {
        this.mode = mode;
        this.onDatePicked = onDatePicked;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based
        switch (mode) {
            // Mode 0 and every other mode build the same value: the picked day at 00:00:00.000 in
            // the default time zone. For example, picker month 11 becomes Joda month 12.
            case 0: {
                DateTime time = new DateTime(year, month + 1, dayOfMonth, 0, 0, 0, 0);
                onDatePicked.invoke(time);
                return;
            }
            default: {
                DateTime time = new DateTime(year, month + 1, dayOfMonth, 0, 0, 0, 0);
                onDatePicked.invoke(time);
                return;
            }
        }
    }
}
