/*
 * Connects the Material date picker's positive-button event to a Kotlin function. The picker's
 * selection object is passed to callback unchanged, and whatever the callback returns is ignored.
 */
package com.norvezo.reader.ui.compose;

import kotlin.jvm.functions.Function1;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DatePickerPositiveClickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 callback;

    public DatePickerPositiveClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        this.callback.invoke(selection);
    }
}
