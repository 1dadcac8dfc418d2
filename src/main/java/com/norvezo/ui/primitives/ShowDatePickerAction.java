/*
 * Opens an Android date picker preset to a given day and reports the choice through a
 * DatePickerListener that calls onDateSelected. The month arrives 1-based and is passed to the
 * dialog 0-based, and the listener adds 1 back, so a month round-trips unchanged.
 */
package com.norvezo.ui.primitives;

import android.app.DatePickerDialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowDatePickerAction implements Function0 {
    public final int variant;
    public final int initialYear;
    public final int initialMonth;
    public final int initialDay;
    public final Function1 onDateSelected;
    public final Context context;

    public ShowDatePickerAction(Context context, int year, int month, int day, Function1 onDateSelected, int variant) {
        this.variant = variant;
        this.context = context;
        this.initialYear = year;
        this.initialMonth = month;
        this.initialDay = day;
        this.onDateSelected = onDateSelected;
    }

    @Override
    public final Object invoke() {
        Unit result;
        switch (variant) {
            case 0:
                // Variant 0 builds listener variant 1, and any other value builds variant 0. Both
                // listener variants produce the same DateTime. For example, month 3 opens the
                // dialog on index 2.
                new DatePickerDialog(this.context, new DatePickerListener(this.onDateSelected, 1), this.initialYear, this.initialMonth - 1, this.initialDay).show();
                result = Unit.INSTANCE;
                break;
            default:
                new DatePickerDialog(this.context, new DatePickerListener(this.onDateSelected, 0), this.initialYear, this.initialMonth - 1, this.initialDay).show();
                result = Unit.INSTANCE;
                break;
        }
        // Returns Unit right after show(). The chosen date arrives later through the listener.
        return result;
    }
}
