/*
 * Turns a time chosen in an Android TimePickerDialog into a field update that keeps the currently
 * selected date and replaces the time. The new (date, time) pair goes through the field state's
 * update factory and is sent through the host.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.norvezo.reader.rdc.activity.FieldMutationSender;
import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.rdc.viewmodel.FieldUpdate;

import util.EventSender;

import kotlin.Pair;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EventSender host;
    public final FieldState.DateTimeState state;
    /**
     * The first element is read as the current LocalDate; the pair may be null.
     */
    public final Pair datePair;

    public TimeSetListener(FieldState.DateTimeState state, EventSender host, Pair datePair) {
        this.host = host;
        this.state = state;
        this.datePair = datePair;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Seconds are zero: hour 14 and minute 5 give 14:05:00. With no datePair, the date half of
        // the new pair is null.
        Pair updated = new Pair<>(
            datePair != null ? (LocalDate) datePair.getFirst() : null,
            new LocalTime(hourOfDay, minute)
        );

        // host must be a FieldMutationSender at run time for the send below to work.
        FieldUpdate update = state.updateFactory(updated);
        ((FieldMutationSender) host).send(update);
    }
}
