/*
 * Binding adapter that maps a boolean onto the recenter button's own show and hide methods instead
 * of setting its visibility directly.
 */
package app.bindings;

import androidx.databinding.BindingAdapter;

import com.norvezo.reader.driveby.utils.RecenterButton;

public class RecenterButtonBindings
{
	@BindingAdapter({"bindRecenterButtonvisibility"})
	public static void bindRecenterButtonvisibility(RecenterButton recenterButton, boolean visible)
	{
		if (visible)
		{
			recenterButton.show();
		}
		else
		{
			recenterButton.hide();
		}
	}
}//class
