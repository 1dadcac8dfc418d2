package com.norvezo.ui.primitives;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import org.joda.time.LocalTime;

import kotlin.jvm.functions.Function1;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Function1 onTimeSet;

    /**
     * Creates a {@link TimePickerDialog.OnTimeSetListener} bridge wrapping a Kotlin lambda.
     *
     * @param onTimeSet callback receiving the selected {@link LocalTime}
     */
    public TimeSetListener(Function1 onTimeSet) {
        this.onTimeSet = onTimeSet;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // The picker gives hour 0–23. Seconds and millis are zero, and the result carries no date
        // or time zone.
        LocalTime time = new LocalTime(hour, minute);
        onTimeSet.invoke(time);
    }
}
