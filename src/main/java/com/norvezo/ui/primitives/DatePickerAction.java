package com.norvezo.ui.primitives;

import android.app.DatePickerDialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shows a {@link DatePickerDialog} and forwards the chosen date to a callback.
 */
public final class DatePickerAction implements Function0 {
    public final int variant;
    public final Context context;
    public final int year;
    public final int month;
    public final int day;
    public final Function1 onDateChanged;

    /**
     * Creates a deferred date-picker action.
     *
     * @param context      Android {@link Context} for {@link DatePickerDialog} creation
     * @param year         initial year
     * @param month        initial month, one-based
     * @param day          initial day of month
     * @param onDateChanged callback receiving the selected date
     * @param variant      selects the {@link DateSetListener} variant used
     */
    public DatePickerAction(Context context, int year, int month, int day, Function1 onDateChanged, int variant) {
        this.variant = variant;
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;
        this.onDateChanged = onDateChanged;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // Variant 0 uses listener variant 1 and vice versa. Since the listener's branches
                // match, both paths behave the same.
                DateSetListener listener = new DateSetListener(onDateChanged, 1);
                // DatePickerDialog expects a zero-based month, so a stored month of 3 (March) is
                // passed as 2. DateSetListener adds the one back.
                int monthOfYear = month - 1;
                // The context must be able to host a dialog, such as an Activity.
                new DatePickerDialog(context, listener, year, monthOfYear, day).show();
                return Unit.INSTANCE;
            }
            default: {
                DateSetListener listener = new DateSetListener(onDateChanged, 0);
                int monthOfYear = month - 1;
                new DatePickerDialog(context, listener, year, monthOfYear, day).show();
                return Unit.INSTANCE;
            }
        }
    }
}
