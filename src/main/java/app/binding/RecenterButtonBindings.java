/*
 * Shows or hides the recenter button from a boolean, calling the button's own show and hide
 * methods rather than setting its visibility.
 */
package app.binding;

import com.norvezo.reader.driveby.utils.RecenterButton;

public class RecenterButtonBindings {

    public static void bindRecenterButtonvisibility(RecenterButton recenterButton, boolean showButton) {
        if (showButton) {
            recenterButton.show();
        } else {
            recenterButton.hide();
        }
    }

}
