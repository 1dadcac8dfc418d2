/*
 * Wraps the hour and minute chosen in an Android TimePickerDialog into a Joda LocalTime and passes
 * it to onTimeSelected.
 */
package com.norvezo.ui.primitives;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlin.jvm.functions.Function1;

import org.joda.time.LocalTime;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final Function1 onTimeSelected;

    public TimePickerListener(Function1 onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        // Seconds and milliseconds are zero, so hours 14 and minutes 30 give 14:30:00.000.
        LocalTime localTime = new LocalTime(hours, minutes);
        this.onTimeSelected.invoke(localTime);
    }
}
