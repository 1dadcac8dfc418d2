/*
 * Re-checks the serial field on every edit by passing the current text and the expected serial to
 * the review activity, which toggles the error on the given layout.
 */
package com.norvezo.reader;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class ReviewPhotoSerialWatcher implements TextWatcher {
    public final ReviewPhotoActivity activity;
    public final TextInputLayout layout;
    public final String serial;

    public ReviewPhotoSerialWatcher(ReviewPhotoActivity reviewPhotoActivity, TextInputLayout textInputLayout, String serial) {
        this.activity = reviewPhotoActivity;
        this.layout = textInputLayout;
        this.serial = serial;
    }

    /**
     * Left empty because only onTextChanged is needed.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // At this point charSequence already holds the new text, so the check always sees the
        // latest input.
        this.activity.toggleInvalidSerialErrorEnabled(this.layout, String.valueOf(charSequence), this.serial);
    }
}
