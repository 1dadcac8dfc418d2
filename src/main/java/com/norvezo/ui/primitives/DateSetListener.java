package com.norvezo.ui.primitives;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function1;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int variant;
    public final Function1 onDateSet;

    /**
     * Creates a {@link DatePickerDialog.OnDateSetListener} bridge wrapping a Kotlin lambda.
     *
     * @param onDateSet callback receiving the newly selected {@link DateTime} at midnight
     * @param variant   branch selector; every branch behaves the same
     */
    public DateSetListener(Function1 onDateSet, int variant) {
        this.variant = variant;
        this.onDateSet = onDateSet;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Both branches are identical, so the variant changes nothing here.
        switch (variant) {
            case 0: {
                // DatePicker months are zero-based while Joda's are one-based, so month 0 becomes
                // January (1). The time fields are all zero, giving midnight in the default zone.
                DateTime date = new DateTime(year, month + 1, dayOfMonth, 0, 0, 0, 0);
                onDateSet.invoke(date);
                break;
            }
            default: {
                DateTime date = new DateTime(year, month + 1, dayOfMonth, 0, 0, 0, 0);
                onDateSet.invoke(date);
                break;
            }
        }
    }
}
