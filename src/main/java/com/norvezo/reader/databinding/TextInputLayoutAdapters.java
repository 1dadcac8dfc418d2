/*
 * Sets or clears the error text of a TextInputLayout, either directly or controlled by an enabled
 * flag.
 */
package com.norvezo.reader.databinding;

import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutAdapters {

    @BindingAdapter("setErrorMessage")
    public static void setErrorMessage(TextInputLayout textInputLayout, String pMessage) {
        textInputLayout.setError(pMessage);
    }

    @BindingAdapter(value = {"bindErrorMessage", "withErrorEnabled"})
    public static void setErrorMessage(TextInputLayout textInputLayout, String pMessage, boolean pErrorEnabled) {
        // Disabling only sets the text to empty and leaves errorEnabled as it was; enabling
        // switches the error display on before setting the message.
        if (!pErrorEnabled){
            textInputLayout.setError("");
        }
        else {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(pMessage);
        }
    }

}
