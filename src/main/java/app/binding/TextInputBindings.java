/*
 * Binding adapters that show an error message on a TextInputLayout, optionally gated by a flag.
 */
package app.binding;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputBindings {

    public static void setErrorMessage(TextInputLayout textInputLayout, String errorMessage) {
        textInputLayout.setError(errorMessage);
    }

    public static void setErrorMessage(TextInputLayout textInputLayout, String errorMessage, boolean isEnabled) {
        if(isEnabled) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(errorMessage);
        } else {
            // When the flag is off, the error text becomes empty, but error mode is not switched
            // off.
            textInputLayout.setError("");
        }
    }

}
