/*
 * Re-checks a serial field on every edit by handing the current text, its layout and the expected
 * serial to the review activity, which switches the layout's invalid-serial error.
 */
package com.norvezo.reader;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class InvalidSerialTextWatcher implements TextWatcher {

    public final ReviewPhotoActivity activity;
    public final TextInputLayout layout;
    public final String expectedSerial;
    public InvalidSerialTextWatcher(ReviewPhotoActivity activity, TextInputLayout layout, String expectedSerial) {
        this.activity = activity;
        this.layout = layout;
        this.expectedSerial = expectedSerial;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In onTextChanged the sequence already holds the new text, so the check runs on each
        // keystroke.
        activity.toggleInvalidSerialErrorEnabled(this.layout, String.valueOf(s), expectedSerial);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
