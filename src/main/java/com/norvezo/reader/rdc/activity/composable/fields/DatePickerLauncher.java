package com.norvezo.reader.rdc.activity.composable.fields;

import android.app.DatePickerDialog;
import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action that opens a DatePickerDialog set to the stored date and reports the chosen date
 * through onDateSet.
 */
public final class DatePickerLauncher implements Function0 {

    public final int mode;
    public final /* synthetic */ Context context;
    public final /* synthetic */ int year;
    public final /* synthetic */ int month;
    public final /* synthetic */ int day;
    public final /* synthetic */ Function1 onDateSet;

    public DatePickerLauncher(Context context, int year, int month, int day, Function1 valueCallback, int mode) {
        this.mode = mode;
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;
        this.onDateSet = valueCallback;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        switch (mode) {
            case 0:
                Function1 valueCallback = this.onDateSet;
                // month is 1-based but DatePickerDialog counts months from 0, so March (3) is
                // passed as 2.
                new DatePickerDialog(this.context, new DateSetListener(valueCallback, 0), this.year, this.month - 1, this.day).show();
                return Unit.INSTANCE;
            // Any mode other than 0 builds the listener with mode 1.
            default:
                Function1 valueCallback2 = this.onDateSet;
                new DatePickerDialog(this.context, new DateSetListener(valueCallback2, 1), this.year, this.month - 1, this.day).show();
                return Unit.INSTANCE;
        }
    }
}
