package com.norvezo.reader.ui.compose;

import androidx.room.J_2;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DatePickerPositiveClickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final J_2 callback;

    public DatePickerPositiveClickListener(J_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        // Forwards the selection unconverted. Its type depends on the picker this listener is
        // attached to.
        this.callback.invoke(obj);
    }
}
