/*
 * Binding adapters that show or clear an error message on a TextInputLayout, with one variant
 * driven by a flag and one taking the message alone.
 */
package app.bindings;

import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputBindings
{
	@BindingAdapter({"setErrorMessage"})
	public static void setErrorMessage(TextInputLayout textInputLayout, String errorMessage, boolean doApply)
	{
		// When doApply is false the error is set to the empty string, and error mode is not
		// switched off explicitly.
		if (doApply)
		{
			textInputLayout.setErrorEnabled(true);
			textInputLayout.setError(errorMessage);
		}
		else
		{
			textInputLayout.setError("");
		}
	}

	@BindingAdapter({"bindErrorMessage"})
	public static void setErrorMessage(TextInputLayout textInputLayout, String errorMessage)
	{
		// The message is passed straight through, so binding a null message clears the error.
		textInputLayout.setError(errorMessage);
	}
}//class
