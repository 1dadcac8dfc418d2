/*
 * Binding adapters that show or hide a TextView according to a flag and dim its text when it is
 * disabled.
 */
package app.binding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class TextViewBindings {

    public static void bindIndexVisibility(TextView view, boolean hasFixedForward) {
        ViewBindings.setViewVisibleOrGone(view, hasFixedForward);
        if (hasFixedForward) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void bindIsTextViewEnabled(TextView view, boolean isEnabled){
        // Disabled text is light grey at alpha 150 of 255; enabled text is opaque black.
        if(!isEnabled)
            view.setTextColor(Color.argb(150, 200, 200, 200));
        else  view.setTextColor(Color.BLACK);

    }

}
