/*
 * Maps a boolean binding onto RecenterButton's own show and hide methods: true calls show and
 * false calls hide each time the bound value is applied.
 */
package com.norvezo.reader.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.norvezo.reader.driveby.utils.RecenterButton;

/**
 * Data binding adapters for {@link com.norvezo.reader.driveby.utils.RecenterButton}.
 */
public class RecenterButtonAdapters {

    @BindingAdapter("recenterButtonvisibility")
    public static void bindRecenterButtonvisibility(@NonNull RecenterButton pButton, boolean showRecenterButton) {
        if (showRecenterButton) {
            pButton.show();
        }
        else {
            pButton.hide();
        }
    }
}
